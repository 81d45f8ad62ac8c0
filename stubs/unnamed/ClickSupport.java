// Stands in for Compose foundation's clickable: the element keeps its label and handler.
package unnamed;

public final class ClickSupport {
    public static Modifier clickable(Modifier modifier, String onClickLabel, Producer onClick, int defaultMask) {
        return modifier.then(new ModifierElement("clickable", onClickLabel, onClick));
    }
}

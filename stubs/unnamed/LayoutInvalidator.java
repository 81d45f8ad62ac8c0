package unnamed;

/** Stand-in for Compose UI's invalidateMeasurement: counted on the node. */
public final class LayoutInvalidator {
    public static void invalidateMeasurement(UiNode node) {
        node.measureInvalidations++;
    }
}

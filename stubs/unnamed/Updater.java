// Stands in for Compose runtime's Updater.set: sets a value on the current node when it is new or changed.
package unnamed;

public final class Updater {
    public static void set(KeyHashSetter setter, Composer composer, Object value) {
        // Each set keeps its value in one slot; an inserted group's slot is read first so the write lands there.
        boolean inserting = composer.inserting;
        Object old = composer.rememberedValue();
        if (inserting || !Checks.areEqual(old, value)) {
            composer.updateRememberedValue(value);
            setter.invoke(composer.currentNode(), value);
        }
    }
}

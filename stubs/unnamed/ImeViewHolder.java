package unnamed;

/** Stand-in for a shrunk library holder merged from several small classes; kind picks which (10: the undo history's entry). */
public final class ImeViewHolder {
    public Object next;
    public Object value;

    public ImeViewHolder(int kind) {
    }

    public ImeViewHolder(int kind, Object next, Object value) {
        this.next = next;
        this.value = value;
    }

    public Object counterRef;
    public ChangeTracker tracker;

    public Object rootView;
    public Object editor;
    public Object state;

    /** SavedStateRegistryController.performSave: the registry's saved entries into the bundle. */
    public void saveState(android.os.Bundle out) {
        if (value instanceof android.os.Bundle) {
            out.putAll((android.os.Bundle) value);
        }
    }

    public Object first;
    public Object second;
}

package unnamed;

/** Stand-in for a shrunk library holder merged from several small classes; kind picks which (10: the undo history's entry). */
public final class ImeViewHolder {
    public final int kind;
    public Object next;
    public Object value;

    public ImeViewHolder(int kind) {
        this.kind = kind;
    }

    public ImeViewHolder(int kind, Object next, Object value) {
        this.kind = kind;
        this.next = next;
        this.value = value;
    }

    public Object counterRef;
    public ChangeTracker tracker;
}

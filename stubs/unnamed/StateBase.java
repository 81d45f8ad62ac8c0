package unnamed;

/** Stand-in for a library base with a label and a level (type and constructor only). */
public abstract class StateBase {
    public final String label;
    public final int level;

    public StateBase(String label, int level) {
        this.label = label;
        this.level = level;
    }
}

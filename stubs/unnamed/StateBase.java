package unnamed;

/** Stand-in for a library base with a label and a level (type and constructor only). */
public abstract class StateBase {
    public StateBase(String label, int level) {
    }
}

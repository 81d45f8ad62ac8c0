package unnamed;

/** Stand-in for the Compose host a mutation's four steps act on: whether it is active, and what ran. */
public class MutationHost {
    public boolean isActive;
    public int begun;
    public int finished;
    public Boolean lastProcessed;

    public void begin() {
        isActive = true;
        begun++;
    }

    public void process(boolean active) {
        lastProcessed = active;
    }

    public void finish() {
        finished++;
    }
}

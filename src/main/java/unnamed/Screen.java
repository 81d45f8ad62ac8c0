package unnamed;

/** A screen of the watch app, as kept on the back stack. */
public abstract class Screen {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}

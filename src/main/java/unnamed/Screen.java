package unnamed;

/** A screen of the watch app, as kept on the back stack; the target of the AnimatedContent that shows it. */
public abstract class Screen implements TargetState {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}

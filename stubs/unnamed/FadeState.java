// Stands in for a Compose fade state: visibility and progress.
package unnamed;

public abstract class FadeState {
    public ValueSource visible;

    public abstract Object progress();
}

// Stands in for a Compose default holding two spring specs (a fast and a slow one).
package unnamed;

public final class SpringPair {
    public ComposeSpring first;
    public ComposeSpring second;
}

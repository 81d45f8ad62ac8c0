package unnamed;
// Stands in for a pair of Compose spring specs (a default animation pair).
public final class SpringPair {
    public ComposeSpring first;
    public ComposeSpring second;
}

package unnamed;

/** Stand-in for the content lambda ContentRenderer.render runs: (scope, composer, changed). */
public interface ContentBlock extends ComposeLambda3 {
}

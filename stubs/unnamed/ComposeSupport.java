package unnamed;

/** Stand-in for Compose foundation/runtime values merged into one class (also met as ph2, ComposeHelpers): arrangements and
 * rememberComposableLambda. */
public final class ComposeSupport {
    public static final Arrangement START_ARRANGEMENT = new Arrangement("Start");
    public static final Arrangement TOP_ARRANGEMENT = new Arrangement("Top");
    public static final Arrangement ROW_ARRANGEMENT = new Arrangement("SpaceBetween");

    private ComposeSupport() {
    }

    /** rememberComposableLambda: one lambda object kept per call site; its block is the latest one given. */
    public static WrappedContent rememberComposableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object kept = composer.rememberedValue();
        WrappedContent lambda;
        if (kept == Composer.EMPTY) {
            lambda = new WrappedContent(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (WrappedContent) kept;
            lambda.block = block;
        }
        composer.end(false);
        return lambda;
    }
}

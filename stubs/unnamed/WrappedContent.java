package unnamed;

/** Stand-in for Compose runtime's ComposableLambdaImpl (also met as KeyedContent): a composable lambda with its group key; the last
 * argument is the changed flags, the one before it the composer. */
public final class WrappedContent implements BiCallback, ComposeLambda3, ComposeLambda4 {
    public final int key;
    public final boolean tracked;
    public Object block;

    public WrappedContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    private Object run(Composer composer, Object[] args) {
        composer.startRestartGroup(key);
        Object result;
        switch (args.length) {
            case 2 -> result = ((kotlin.jvm.functions.Function2) block).invoke(args[0], args[1]);
            case 3 -> result = ((kotlin.jvm.functions.Function3) block).invoke(args[0], args[1], args[2]);
            default -> result = ((kotlin.jvm.functions.Function4) block).invoke(args[0], args[1], args[2], args[3]);
        }
        RestartScope scope = composer.endRestartGroup();
        scope.block = (c, f) -> {
            Object[] again = args.clone();
            again[again.length - 2] = c;
            again[again.length - 1] = ab0.N((Integer) args[args.length - 1]) | 1;
            return run((Composer) c, again);
        };
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run((Composer) composer, new Object[] {composer, changed});
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        return run((Composer) composer, new Object[] {a, composer, changed});
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return run((Composer) composer, new Object[] {a, b, composer, changed});
    }
}

package unnamed;

/** Stand-in for Compose UI's Android composition-locals provider (ProvideAndroidCompositionLocals): provided is the value it provides
 * beside the owner, provide(...) runs the content under them. */
public final class AndroidCompositionLocals {
    public static final CompositionLocal LOCAL_OWNER = new CompositionLocal("LocalOwner", null);
    public static final CompositionLocal LOCAL_PROVIDED = new CompositionLocal("LocalUriHandler", null);
    public Object provided;

    public void provide(SemanticsHost owner, BiCallback content, Composer composer, int changed) {
        CommonCompositionLocals.provide(owner, provided, content, composer, changed);
    }
}

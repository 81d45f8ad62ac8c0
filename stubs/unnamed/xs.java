package unnamed;

/** Stand-in for Compose UI's Android composition-locals provider (ProvideAndroidCompositionLocals): k is the value it provides
 * beside the owner, a(...) runs the content under them. */
public final class xs {
    public static final CompositionLocal LOCAL_OWNER = new CompositionLocal("LocalOwner", null);
    public static final CompositionLocal LOCAL_PROVIDED = new CompositionLocal("LocalUriHandler", null);
    public Object k;

    public void a(SemanticsHost owner, BiCallback content, Composer composer, int changed) {
        rt.a(owner, k, content, composer, changed);
    }
}

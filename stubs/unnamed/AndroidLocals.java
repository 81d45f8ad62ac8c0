// Stands in for Compose UI's Android composition locals (LocalContext); a key read through ComposeScope.
package unnamed;

public final class AndroidLocals {
    public static final Object LOCAL_CONTEXT = new Object();
}

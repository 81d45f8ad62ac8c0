package unnamed;

/** Stand-in for kotlinx.coroutines and Compose UI helpers merged into one facade (Channel(...), Paint()). */
public final class ChannelFactory {
    /** Channel(capacity) through its $default form; the other arguments are the defaults. */
    public static ResultChannel createChannel(int capacity, int mask, Object onUndelivered) {
        return new ResultChannel(capacity);
    }

    public static PaintWrapper createPaint() {
        return new PaintWrapper();
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) through its $default form. */
    public static kotlinx.coroutines.flow.MutableSharedFlow create(int replay, int extraBufferCapacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int mask) {
        return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /** CoroutineContext.plus. */
    public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext a, kotlin.coroutines.CoroutineContext b) {
        return a.plus(b);
    }

    /** androidx.core's ContextCompat.checkSelfPermission. */
    public static int checkSelfPermission(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /** CompositionLocalMap.get: the value provided for the key, else the key's default. */
    public static Object lookup(ModifierNode locals, LocalKey key) {
        return locals.values.containsKey(key) ? locals.values.get(key) : key.defaultFactory.invoke();
    }

    /** Focus traversal: a newly entered focusable node becomes the active one. */
    public static void activate(TraversalNode node) {
        node.isFocusable = true;
        TraversalNode.activated = node;
    }
}

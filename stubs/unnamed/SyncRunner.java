package unnamed;

/** Stand-in for merged Compose animation helpers; encode is the lower-case hex text of bytes. */
public final class SyncRunner {
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** Compose animation's animate(): runs the animation in 16 ms frames without a frame clock, calling the
     * frame block after each frame, until it ends or the block stops it. A resumed SuspendingCallback frame
     * carries the state and animation. */
    public static Object run(AnimationState state, SyncSource animation, long startNanos, Action block, kotlin.coroutines.Continuation continuation) {
        if (state == null && continuation instanceof SuspendingCallback) {
            SuspendingCallback frame = (SuspendingCallback) continuation;
            state = frame.collector;
            animation = frame.flow;
            block = frame.flowFromFunction;
        }
        state.isRunning = true;
        for (long play = 0; ; play += 16_000_000L) {
            state.valueState.setValue(animation.valueAt(play));
            state.lastFrameTimeNanos = startNanos + play;
            if (play >= animation.durationNanos) {
                state.finishedTimeNanos = state.lastFrameTimeNanos;
                state.isRunning = false;
            }
            block.invoke(state);
            if (!state.isRunning) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /** Compose's motionDurationScale: the context's DurationScale factor, 1 without one. */
    public static float durationScale(kotlin.coroutines.CoroutineContext context) {
        DurationScale scale = context.get(DurationScale.KEY);
        return scale != null ? scale.scaleFactor : 1f;
    }

    /** The frame clock of a coroutine context (Compose's monotonicFrameClock), or null. */
    public static Object fromContext(kotlin.coroutines.CoroutineContext context) {
        return context.get(FrameClock.Key);
    }

    public static void invalidateSemantics(UiNode node) {
        node.semanticsInvalidations++;
    }

}

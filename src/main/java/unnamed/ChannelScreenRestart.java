/*
 * Redraws the private chat screen on recomposition from the stored peer id and the header and
 * content callbacks.
 */
package unnamed;

/** Composes the private chat screen again. */
public final class ChannelScreenRestart implements BiCallback {
    public String peerId;
    public Producer headerCallback;
    public Producer contentCallback;

    public ChannelScreenRestart(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes 1 as the changed flags and ignores the ones it receives.
        ComposeRuntimeUtils.channelScreen(peerId, headerCallback, contentCallback, (Composer) composer, 1);
        return kotlin.Unit.INSTANCE;
    }
}

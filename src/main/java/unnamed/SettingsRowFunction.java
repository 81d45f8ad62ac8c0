/*
 * The body of a composable row that renders a peer info header. It uses the captured title,
 * subtitle, flags, selection state and change callback, and passes the incoming boolean through as
 * one more argument.
 */
package unnamed;

import kotlin.Unit;

public final class SettingsRowFunction implements ComposeLambda3 {
    public Producer onCheckedChange;
    public PeerFlags options;
    public MutableState selectableState;
    public String subtitle;
    public String title;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String title = this.title;
        String subtitle = this.subtitle;
        PeerFlags options = this.options;
        Producer onCheckedChange = this.onCheckedChange;
        State selectableState = this.selectableState;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // When bits 6 are clear, the caller has not recorded whether the boolean changed, so it is
        // compared now: 4 means changed and 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // The second argument is false only when the bits under 19 equal 18. For example, 18 gives
        // false so the composer may skip, while 20 masks to 16 and passes true.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // (intValue << 9) & 7168 moves the boolean's change bits into the position used for
            // the callee's fourth parameter; for example 4 becomes 2048.
            ComposeRuntimeUtils.peerInfoHeader(title, subtitle, ((Boolean) selectableState.getValue()).booleanValue(), booleanValue, options.isFavorite, options.isVerified, onCheckedChange, composer, (intValue << 9) & 7168);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

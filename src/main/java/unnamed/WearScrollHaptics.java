/*
 * Scroll haptics settings built from the Wear input library's focus, tick and limit feedback
 * constants.
 */
package unnamed;

import com.google.wear.input.WearHapticFeedbackConstants;

public final class WearScrollHaptics extends ScrollHapticsConfig {
    /**
     * One shared default instance built from those constants.
     */
    public static final WearScrollHaptics DEFAULT_CONFIG = new WearScrollHaptics(WearHapticFeedbackConstants.getScrollItemFocus(), WearHapticFeedbackConstants.getScrollTick(), WearHapticFeedbackConstants.getScrollLimit());

    public WearScrollHaptics(Integer focusItem, Integer tick, Integer limit) {
        super(focusItem, tick, limit);
    }
}

package com.google.wear.input;

/**
 * Stand-in for the Wear OS input library's WearHapticFeedbackConstants: the scroll feedback constants, as
 * android.view.HapticFeedbackConstants numbers them (SCROLL_TICK 18, SCROLL_ITEM_FOCUS 19, SCROLL_LIMIT 20).
 */
public final class WearHapticFeedbackConstants {
    public static int getScrollTick() {
        return 18;
    }

    public static int getScrollItemFocus() {
        return 19;
    }

    public static int getScrollLimit() {
        return 20;
    }
}

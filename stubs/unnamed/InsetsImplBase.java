package unnamed;
// Stands in for androidx.core's WindowInsetsCompat.Impl30 level.

import android.graphics.Insets;
import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat.Impl30 level: insets per compat type bit from the platform insets. */
public class InsetsImplBase extends WindowInsetsImpl {
    public InsetsImplBase(CompatInsets insets, WindowInsets platformInsets) {
        super(insets, platformInsets);
    }

    /** TypeImpl30.toPlatformType for one compat bit (256, the window decor, has no platform type). */
    static int platformType(int type) {
        switch (type) {
            case 1: return WindowInsets.Type.statusBars();
            case 2: return WindowInsets.Type.navigationBars();
            case 4: return WindowInsets.Type.captionBar();
            case 8: return WindowInsets.Type.ime();
            case 16: return WindowInsets.Type.systemGestures();
            case 32: return WindowInsets.Type.mandatorySystemGestures();
            case 64: return WindowInsets.Type.tappableElement();
            case 128: return WindowInsets.Type.displayCutout();
            case 512: return WindowInsets.Type.systemOverlays();
            default: return 0;
        }
    }

    private static InsetsCompat compat(Insets insets) {
        return InsetsCompat.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public InsetsCompat getInsets(int type) {
        return compat(windowInsets.getInsets(platformType(type)));
    }

    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int type) {
        return compat(windowInsets.getInsetsIgnoringVisibility(platformType(type)));
    }
}

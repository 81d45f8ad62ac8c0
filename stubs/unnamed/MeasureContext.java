package unnamed;
// Stands in for Compose UI's MeasureScope.

import java.util.Map;

/** Stand-in for Compose UI's MeasureScope: layout(...) makes the measure result. */
public interface MeasureContext {
    LayoutDirection getLayoutDirection();

    DensityInfo getDensity();

    default MeasureOutcome layout(int width, int height, Map alignmentLines, kotlin.jvm.functions.Function1 placementBlock) {
        return new MeasureOutcome(width, height, alignmentLines, placementBlock, getLayoutDirection(), getDensity());
    }

    /** Density.roundToPx of a dp value. */
    default int roundToPx(float dp) {
        return Math.round(dp * getDensity().density());
    }
}

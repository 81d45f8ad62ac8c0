package unnamed;
// Stands in for Compose UI's MeasureResult.

import java.util.Map;

/** Stand-in for Compose UI's MeasureResult: size, alignment lines and the block that places the children. */
public final class MeasureOutcome {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final kotlin.jvm.functions.Function1 placementBlock;
    final LayoutDirection direction;
    final DensityInfo density;

    public MeasureOutcome(int width, int height, Map alignmentLines, kotlin.jvm.functions.Function1 placementBlock, LayoutDirection direction, DensityInfo density) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
        this.direction = direction;
        this.density = density;
    }

    /** Runs the placement block in a placement scope whose parent is this result's width and direction. */
    public void placeChildren() {
        placementBlock.invoke(new BaseDrawable() {
            @Override
            public LayoutDirection getDirection() {
                return direction;
            }

            @Override
            public int getLength() {
                return width;
            }

            @Override
            public float density() {
                return density.density();
            }

            @Override
            public float fontScale() {
                return density.fontScale();
            }
        });
    }
}

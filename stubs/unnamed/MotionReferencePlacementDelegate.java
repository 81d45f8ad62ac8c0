package unnamed;

/** Stand-in for Compose UI's MotionReferencePlacementDelegate: a placeable told whether it is placed under the motion frame of reference. */
public class MotionReferencePlacementDelegate extends TargetDrawable {
    public boolean placedUnderMotionFrameOfReference;

    public void setPlacedUnderMotionFrameOfReference(boolean value) {
        placedUnderMotionFrameOfReference = value;
    }
}

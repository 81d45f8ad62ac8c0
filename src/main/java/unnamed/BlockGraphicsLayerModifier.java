/*
 * Modifier node that measures its one child at the given constraints, reports the child's own
 * size, and adds a layer-shape semantics entry. For semantics it either runs the stored block
 * against a shared LayerScope filled with the coordinator's density and size, or, when the
 * coordinator's layer is valid, reuses the shape and clip the coordinator last recorded.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends UiNode implements MeasuringNode, SemanticsProvider {
   public Action block;

   public BlockGraphicsLayerModifier(Action block) {
      this.block = block;
   }

   @Override
   public final void applySemantics(SemanticsConfig receiver) {
      LayoutCoordinator coordinator = Checks.requireCoordinator(this, 2);
      LayerShape shape;
      boolean clip;
      if (!coordinator.layerValid) {
         // Runs the block against a reused scope while observing state reads.
         LayerScope scope = EventRecord.sharedLayerScope;
         // The scope is a single static instance, created on first use and otherwise reset before
         // this block runs.
         if (scope == null) {
            EventRecord.sharedLayerScope = new LayerScope();
         } else {
            scope.reset();
         }
         LayerScope layerScope = EventRecord.sharedLayerScope;
         layerScope.density = coordinator.layoutNode.density;
         layerScope.size = SizeConversions.toSize(coordinator.size);
         StateSnapshot snapshot = SnapshotOps.current();
         Action observer;
         if (snapshot != null) {
            observer = snapshot.readObserver();
         } else {
            observer = null;
         }
         // Restoring in finally puts back the previous snapshot and read observer even if the
         // block throws.
         StateSnapshot previous = SnapshotOps.enter(snapshot);
         try {
            this.block.invoke(layerScope);
         } finally {
            SnapshotOps.restore(snapshot, previous, observer);
         }
         shape = layerScope.shape;
         clip = layerScope.clip;
      } else {
         shape = coordinator.lastShape;
         clip = coordinator.lastClip;
      }

      // The shape is recorded only when clipping is on; with clip false the receiver is left
      // untouched.
      if (!clip) {
         return;
      }
      PropertyRef[] properties = SemanticsProps.PROPERTIES;
      SemanticsKey key = SemanticsKeys.layerShape;
      PropertyRef property = SemanticsProps.PROPERTIES[30];
      receiver.set(key, shape);
   }

   @Override
   public final MeasureOutcome measureLayout(MeasureContext context, MeasurableChild child, long constraints) {
      TargetDrawable placement = child.measure(constraints);
      int width = placement.width;
      int height = placement.height;
      // The layout takes the child's size unchanged, e.g. a 120x40 child yields a 120x40 layout.
      PlacementLambda placeBlock = new PlacementLambda(6, placement, this);
      return context.layout(width, height, EmptyMapHolder.EMPTY, placeBlock);
   }

   @Override
   public final boolean autoInvalidates() {
      return false;
   }

   @Override
   public final boolean isRenderBypassed() {
      return false;
   }

   @Override
   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ")";
   }
}

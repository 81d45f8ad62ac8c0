package unnamed;

/**
 * Restart block that calls IconRenderer.render again with the arguments captured from the previous
 * call.
 */
public final class BlockRenderLambda implements Callback2 {
   public VectorImage image;
   public String description;
   public UiModifier modifier;
   public long tint;
   public int changed;
   public int defaults;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      VectorImage image = this.image;
      String description = this.description;
      UiModifier modifier = this.modifier;
      long tint = this.tint;
      int changed = this.changed;
      int defaults = this.defaults;
      GroupComposer composer = (GroupComposer)composerArg;
      // Bit 0 is set on the changed flags before the call, so the renderer treats it as a restart.
      IconRenderer.render(image, description, modifier, tint, composer, ChangedFlags.update(changed | 1), defaults);
      return VoidResult.INSTANCE;
   }
}

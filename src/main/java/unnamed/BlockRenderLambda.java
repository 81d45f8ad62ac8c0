/*
 * Unpacks the stored arguments, casts the first invoke argument to a Composer and repeats the icon
 * call, returning Kotlin's Unit.
 */
package unnamed;

/**
 * Restart block that calls IconSupport.iconFromVector again with the arguments captured from the previous
 * call.
 */
public final class BlockRenderLambda implements BiCallback {
   public VectorImage image;
   public String description;
   public Modifier modifier;
   public long tint;
   public int changed;
   public int defaults;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      VectorImage image = this.image;
      String description = this.description;
      Modifier modifier = this.modifier;
      long tint = this.tint;
      int changed = this.changed;
      int defaults = this.defaults;
      Composer composer = (Composer)composerArg;
      // The second invoke argument is ignored; changed is passed with its lowest bit set through
      // updateChangedFlags, defaults as stored.
      IconSupport.iconFromVector(image, description, modifier, tint, composer, ComposeHelpers.updateChangedFlags(changed | 1), defaults);
      return kotlin.Unit.INSTANCE;
   }
}

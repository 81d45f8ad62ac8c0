/*
 * Pairs compat insets with platform WindowInsets, handing both to InsetsImplBase.
 */
package unnamed;

import android.view.WindowInsets;

public class ApiWindowInsets extends InsetsImplBase {
   public ApiWindowInsets(CompatInsets insets, WindowInsets platformInsets) {
      super(insets, platformInsets);
   }
}

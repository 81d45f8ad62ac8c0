/*
 * A modifier node that receives key down and key up events, each returning a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyInputHandler extends ModifierNodeBase {

    boolean onKeyDownEvent(KeyEvent keyEvent);


    boolean onKeyUpEvent(KeyEvent keyEvent);
}

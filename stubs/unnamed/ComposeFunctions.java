// Stands in for Compose foundation padding and runtime effects (DisposableEffect, LaunchedEffect).
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ComposeFunctions {
    /** Where launched effects run: at once on the composing thread, up to their first suspension. */
    public static CoroutineScope effectScope = Checks.newScope(Dispatchers.getUnconfined());

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierElement("padding", horizontal, vertical));
    }

    /** padding$default: mask bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    public static Modifier paddingWithDefaults(Modifier modifier, float start, float top, float end, float bottom, int defaultMask) {
        return modifier.then(new ModifierElement("padding", (defaultMask & 1) != 0 ? 0f : start, (defaultMask & 2) != 0 ? 0f : top,
                (defaultMask & 4) != 0 ? 0f : end, (defaultMask & 8) != 0 ? 0f : bottom));
    }

    /** Runs the effect when its key is new, disposing the previous run's result. */
    public static void disposableEffect(Object key, Action effect, Composer composer) {
        Object[] slot = keyedSlot(key, composer);
        if (slot[1] == null) {
            slot[1] = effect.invoke(null);
        }
    }

    /** Launches the block when its key is new, cancelling the previous run. */
    public static void launchedEffect(BiCallback block, Composer composer, Object key) {
        Object[] slot = keyedSlot(key, composer);
        if (slot[1] == null) {
            slot[1] = Checks.launch(effectScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block, 0);
        }
    }

    private static Object[] keyedSlot(Object key, Composer composer) {
        Object o = composer.rememberedValue();
        Object[] slot = o == Composer.EMPTY ? null : (Object[]) o;
        if (slot == null || !Checks.areEqual(slot[0], key)) {
            if (slot != null && slot[1] instanceof DisposableEffectResult) {
                ((DisposableEffectResult) slot[1]).dispose();
            } else if (slot != null && slot[1] instanceof Job) {
                ((Job) slot[1]).cancel(null);
            }
            slot = new Object[] {key, null};
            composer.updateRememberedValue(slot);
        }
        return slot;
    }
}

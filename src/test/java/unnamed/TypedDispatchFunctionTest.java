/*
 * Calls TypedDispatchFunction with a branch number and checks what each branch gives. The results
 * are hex text for a byte, a list without its first element, a style chosen by the leanback
 * feature, and the reduce_motion setting, cached and then followed. Other branches give a
 * favourite's Nostr key as hex, a debug log line, or a call to every registered listener.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import org.robolectric.RuntimeEnvironment;
import com.bitchat.android.favorites.FavoriteRelationship;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatchFunctionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Answers only the context local; any other local gets null.
     */
    private final ComposeScope scope = local -> local == AndroidLocals.LOCAL_CONTEXT ? context : null;

    private static Object call(int branch, Object arg) {
        return new TypedDispatchFunction(branch).invoke(arg);
    }

    @Test
    public void smallFunctionsFormatDropAndFilter() {
        // -1 prints as ff and 10 as 0a, so the byte is read unsigned and padded to two digits.
        assertEquals("0a", call(4, (byte) 10));
        assertEquals("ff", call(25, (byte) -1));
        assertEquals(Arrays.asList(2, 3), call(3, Arrays.asList(1, 2, 3)));
        assertEquals(true, call(2, null));
        assertEquals(false, call(2, new SkippedElement()));
        // Branch 22 gives null and branch 0 gives Unit, whatever the argument.
        assertNull(call(22, "x"));
        assertEquals(Unit.INSTANCE, call(0, "ignored"));
    }

    @Test
    public void case13PicksTheLeanbackStyleOnlyOnTv() {
        assertSame(DefaultStyle.VALUE, call(13, scope));
        // Robolectric's package manager reports the leanback feature from here on.
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertSame(LeanbackStyle.VALUE, call(13, scope));
    }

    @Test
    public void case18ReadsReduceMotionOnceAndFollowsChanges() {
        // The cache is a static value; clearing it first makes this call read the setting.
        MotionSettings.reduceMotion.setValue(null);
        Settings.Global.putInt(context.getContentResolver(), "reduce_motion", 1);
        assertEquals(true, call(18, scope));
        // Cached: the observer, not a second read, brings later changes.
        Settings.Global.putInt(context.getContentResolver(), "reduce_motion", 0);
        // Idling the main looper delivers the settings change to the observer.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(false, call(18, scope));
    }

    @Test
    public void case20DecodesTheFavouritesNostrKeyAndCase24LogsTheHandshake() {
        FavoriteRelationship withKey = new FavoriteRelationship(new byte[32],
                "npub10elfcs4fr0l0r8af98jlmgdh9c8tcxjvz9qkw038js35mp4dma8qzvjptg", "ann", true);
        assertEquals("7e7e9c42a91bfef19fa929e5fda1b72e0ebc1a4c1141673e2794234d86addf4e", call(20, withKey));
        // A relationship with no key gives null.
        assertNull(call(20, new FavoriteRelationship(new byte[32], null, "ann", true)));
        call(24, "0011223344556677");
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("EncryptionService").get(0);
        assertEquals(Log.DEBUG, last.type);
        assertTrue(last.msg.endsWith("Handshake required for 0011223344556677"));
    }

    @Test
    public void case27TellsEveryObserverInOrder() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> first = v -> { seen.add("a" + v); return Unit.INSTANCE; };
        Function1<Object, Unit> second = v -> { seen.add("b" + v); return Unit.INSTANCE; };
        ListenerRegistry.listeners.add(first);
        ListenerRegistry.listeners.add(second);
        try {
            call(27, 1);
        } finally {
            // The registry is static, so it is emptied even if the call fails, leaving other tests
            // unaffected.
            ListenerRegistry.listeners.clear();
        }
        assertEquals(Arrays.asList("a1", "b1"), seen);
    }
}

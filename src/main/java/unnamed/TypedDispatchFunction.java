/*
 * Packs many small one-argument functions into one class, each a branch of invoke keyed by the
 * constructor index. Branches include no-ops returning Unit, plain casts, type filters, device and
 * accessibility lookups that read the current Context from a composition scope, key decoding,
 * debug logging, listener fan-out and byte-to-hex formatting. The reduce-motion branch caches its
 * result in shared static state, and the listener branch reads a shared registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.bitchat.android.favorites.FavoriteRelationship;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single function class whose behaviour is selected by {@link #branchIndex}.
 */
public final class TypedDispatchFunction implements Function1 {

    /** Selects which logical function this instance represents. */
    public final int branchIndex;

    public TypedDispatchFunction(int branchIndex) {
        this.branchIndex = branchIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (branchIndex) {
            case 0:
            case 5:
            case 6:
            case 11:
            case 12:
            case 15:
            case 21:
            case 23:
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 17 only check the type, throwing ClassCastException for anything
                // else.
                return (Long) p1;
            case 2:
                // Returns false only for SkippedElement instances; null gives true.
                return !(p1 instanceof SkippedElement);
            case 3:
                {
                    List list = (List) p1;
                    return CollectionUtils.toList(CollectionUtils.drop(1, list));
                }
            case 13:
                {
                    ComposeScope scope = (ComposeScope) p1;
                    Object style;
                    Context context = (Context) CompositionLocals.current(scope, AndroidLocals.LOCAL_CONTEXT);
                    // Devices reporting the leanback (TV) feature get LeanbackStyle, all others
                    // DefaultStyle.
                    if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        style = DefaultStyle.VALUE;
                    } else {
                        style = LeanbackStyle.VALUE;
                    }
                    return style;
                }
            case 16:
                return ((ValueHolder) p1).value;
            case 17:
                return (Integer) p1;
            case 18:
                {
                    ComposeScope scope = (ComposeScope) p1;
                    ObservableState state = MotionSettings.reduceMotion;
                    // The setting is read and an observer registered only while the shared state
                    // is still null, so later calls reuse the cached value.
                    if (state.getValue() == null) {
                        ContentResolver contentResolver = ((Context) CompositionLocals.current(scope, AndroidLocals.LOCAL_CONTEXT))
                                .getApplicationContext().getContentResolver();
                        // Observer callbacks are delivered on the main looper through an
                        // asynchronous handler.
                        Handler handler = Handler.createAsync(Looper.getMainLooper());
                        ReduceMotionObserver observer = new ReduceMotionObserver(contentResolver, handler, 0);
                        contentResolver.registerContentObserver(Settings.Global.getUriFor("reduce_motion"), false, observer);
                        boolean reduceMotion = false;
                        try {
                            // Only a stored value of 1 enables reduced motion; a missing setting
                            // defaults to 0 and a SecurityException leaves it false.
                            if (Settings.Global.getInt(contentResolver, "reduce_motion", 0) == 1) {
                                reduceMotion = true;
                            }
                        } catch (SecurityException e) {
                            Log.w("CompositionLocals", "Failed to fetch reduce motion setting, using value: false", e);
                        }
                        state.setValue(reduceMotion);
                    }
                    return (Boolean) state.getValue();
                }
            case 19:
                return new ContextService((Context) p1);
            case 20:
                {
                    FavoriteRelationship relationship = (FavoriteRelationship) p1;
                    String peerNostrPublicKey = relationship.getPeerNostrPublicKey();
                    // A relationship without a peer key maps to null instead of being decoded.
                    return peerNostrPublicKey != null ? KeyEncoding.decode(peerNostrPublicKey) : null;
                }
            case 22:
                // Narrows to ResolvedEntry, mapping any other value, including null, to null.
                return p1 instanceof ResolvedEntry ? (ResolvedEntry) p1 : null;
            case 24:
                {
                    String peer = (String) p1;
                    Log.d("EncryptionService", "\ud83e\udd1d Handshake required for ".concat(peer));
                    return Unit.INSTANCE;
                }
            case 27:
                // Each registered listener receives the same argument in list order, all under the
                // registry lock.
                synchronized (ListenerRegistry.lock) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(p1);
                    }
                }
                return Unit.INSTANCE;
            default:
                {
                    // cases 4, 7-10, 14, 25, 26 and the default all format a byte as two hex digits
                    Byte b = (Byte) p1;
                    // The byte is formatted as unsigned: 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[] {b}, 1));
                }
        }
    }
}

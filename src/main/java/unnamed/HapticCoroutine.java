/*
 * A coroutine body whose behavior is picked by variant and whose four fields are reused under
 * different types. Variant 0 keeps a boolean state in line with a requested value, reading a
 * feature toggle and possibly playing a vibration. The other variant edits a host's subscription
 * store for a key. invoke copies the coroutine through create and runs invokeSuspend once on the
 * copy, so each call works on the same captured values.
 */
package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class HapticCoroutine extends SizedEvent implements BiCallback {
    // 0: haptic tick when the toggle state changes; otherwise: add or remove a subscription
    public final int variant;
    public final Object source;
    public final boolean enabled;
    public final Object target;
    public final Object holder;

    /**
     * Builds variant 0: the toggle goes in source, the Context in target and the MutableState in
     * holder.
     */
    public HapticCoroutine(FeatureToggle toggle, boolean z, Context context, MutableState value, Continuation continuation) {
        super(2, continuation);
        variant = 0;
        source = toggle;
        enabled = z;
        target = context;
        holder = value;
    }

    /**
     * Builds variant 1: the host goes in source, the key in target and the subscriber in holder.
     */
    public HapticCoroutine(boolean z, SubscriptionHost host, Object key, Subscriber subscriber, Continuation continuation) {
        super(2, continuation);
        variant = 1;
        enabled = z;
        source = host;
        target = key;
        holder = subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches make a fresh copy bound to the continuation and run its body at once, so
        // invoke always returns Unit.
        switch (variant) {
            case 0:
                ((HapticCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((HapticCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (variant) {
            case 0:
                return new HapticCoroutine((FeatureToggle) source, enabled, (Context) target, (MutableState) holder, continuation);
            default:
                return new HapticCoroutine(enabled, (SubscriptionHost) source, target, (Subscriber) holder, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                MutableState value = (MutableState) holder;
                // throwOnFailure rethrows a failed resume result before any state changes.
                ResultUtils.throwOnFailure(obj);
                // An off toggle forces the state to false without vibrating, whatever enabled is.
                if (!((FeatureToggle) source).isOn()) {
                    value.setValue(Boolean.FALSE);
                } else if (enabled != ((Boolean) value.getValue()).booleanValue()) {
                    Context context = (Context) target;
                    VibratorManager manager = context.getSystemService(VibratorManager.class);
                    Vibrator vibrator;
                    // When the VibratorManager or its default vibrator is missing, the state is
                    // still updated, just without vibrating.
                    if (manager != null) {
                        vibrator = manager.getDefaultVibrator();
                    } else {
                        vibrator = null;
                    }
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createPredefined(2));
                    }
                    value.setValue(enabled);
                }
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                SubscriptionStore store = ((SubscriptionHost) source).store;
                // enabled true appends a new entry that holds the key and a handle made from the
                // subscriber.
                if (enabled) {
                    Subscriber subscriber = (Subscriber) holder;
                    EntryCollection entries = (EntryCollection) store.entries;
                    SubscriberHandle handle = ResultSupport.handleOf(subscriber);
                    SubscriptionEntry entry = new SubscriptionEntry();
                    entry.key = target;
                    entry.handle = handle;
                    entries.add(entry);
                } else {
                    // enabled false removes every entry accepted by a predicate built on a
                    // KeyMatcher for the key.
                    Collection entries = (EntryCollection) store.entries;
                    KeyMatcher matcher = new KeyMatcher(1);
                    matcher.key = target;
                    MatchPredicate predicate = new MatchPredicate();
                    predicate.matcher = matcher;
                    entries.removeIf(predicate);
                }
                return unit;
            }
        }
    }
}

/*
 * A single coroutine-lambda class with four behaviours, chosen by state when it is built. invoke
 * always calls create to get a fresh copy for the given continuation and scope, then runs
 * invokeSuspend on that copy with Unit. create rebuilds the same state from first, second, third
 * and payload. In states 1 and 3 it also stores the scope passed to it as payload. In state 0,
 * invokeSuspend vibrates when new messages arrive. State 1 launches two collectors, state 2
 * encrypts and broadcasts a private message or starts a session, and state 3 launches one
 * collector.
 */
package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MessageActionLambda extends SizedEvent implements BiCallback
{
    /**
     * 0 and 2 come from their own constructors. 1 and 3 come from the five-argument constructor,
     * which create uses.
     */
    public final int state;

    /**
     * State 0 holds the message list and state 2 holds the AppContext. In states 1 and 3, create
     * sets it to the CoroutineScope that invokeSuspend launches into.
     */
    public Object payload;

    public final Object first;
    public final Object second;
    public final Object third;

    public MessageActionLambda(List list, String message, Context context, MutableState counter,
            final Continuation continuation)
    {
        super(2, continuation);
        this.state = 0;
        this.payload = list;
        this.first = message;
        this.second = context;
        this.third = counter;
    }

    @Override
    public final Object invoke(Object value, Object value2)
    {
        int state = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) value;
        final Continuation continuation = (Continuation) value2;
        // Every branch does the same thing, and invoke always returns Unit, not the value from
        // invokeSuspend.
        switch (state)
        {
        case 0:
        {
            ((MessageActionLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
        break;
        case 1:
        {
            ((MessageActionLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
        break;
        case 2:
        {
            ((MessageActionLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
        break;
        default:
        {
            ((MessageActionLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
        break;
        }
        return unit;
    }

    @Override
    public final Continuation create(final Continuation cont, Object value)
    {
        int state = this.state;
        Object third = this.third;
        Object second = this.second;
        Object firstValue = first;
        switch (state)
        {
        case 0:
        {
            // States 0 and 2 ignore the value argument because their payload comes from this
            // instance.
            return new MessageActionLambda(((List) this.payload),
                    (String) firstValue,
                    (Context) second,
                    (MutableState) third,
                    cont);
        }
        case 1:
        {
            MessageActionLambda created = new MessageActionLambda(
                    ((InputSource) firstValue),
                    (GestureTarget) second,
                    (PointerEventLog) third,
                    cont, 1);
            // The scope argument becomes payload on the copy, so the copy launches into the scope
            // it was invoked with.
            created.payload = value;
            value = created;
        }
        break;
        case 2:
        {
            value = new MessageActionLambda((String) firstValue, ((AppContext) this.payload), (String) second,
                    (String) third, cont);
        }
        break;
        default:
        {
            MessageActionLambda created = new MessageActionLambda((Producer) firstValue, (SharedEventSource) second, (EventHandler) third,
                    cont, 3);
            created.payload = value;
            value = created;
        }
        break;
        }
        return (Continuation) value;
    }

    @Override
    public final Object invokeSuspend(final Object result)
    {
        int state = this.state;
        Vibrator vibrator = null;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object firstValue = first;
        switch (state)
        {
        case 0:
        {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultUtils.throwOnFailure(result);
            List list = (List) this.payload;
            // For example, with counter 4 and 5 messages, the last message is checked. With 5 and
            // 5, or if the list shrinks, nothing vibrates.
            int size = list.size();
            MutableState counter = (MutableState) third;
            // Vibrates only when the list grew since the last run and the message picked by
            // CollectionsKt.lastOrNull did not come from the local sender.
            if (size > ((Number) counter.getValue()).intValue())
            {
                Message message = (Message) CollectionsKt.lastOrNull(list);
                if (message != null
                        && !Checks.areEqual(message.sender, (String) firstValue))
                {
                    Context context = (Context) second;
                    context.getClass();
                    // On any step, a null service or a null vibrator simply skips the vibration.
                    VibratorManager systemService = context
                            .getSystemService(VibratorManager.class);
                    if (systemService != null)
                    {
                        vibrator = systemService.getDefaultVibrator();
                    }

                    if (vibrator != null)
                    {
                        vibrator.vibrate(VibrationEffect.createPredefined(5));
                    }
                }
            }

            // Always updated to the current size, so each growth triggers at most one vibration
            // per run.
            counter.setValue(list.size());
            return unit;
        }
        case 1:
        {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.payload;
            CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
            InputSource gf = (InputSource) firstValue;
            GestureTarget receiver = (GestureTarget) second;
            // Both collectors start undispatched in payload's scope and share the same
            // InputSource. The first gets the GestureTarget and mode 0, the second gets the
            // PointerEventLog and mode 14.
            Checks.launch(scope, null, undispatched, new InteractionCollector(gf,
                    receiver,
                    null, 0), 1);
            PointerEventLog owner = (PointerEventLog) third;
            Checks.launch(scope, null, undispatched, new InteractionCollector(gf, owner, null, 14), 1);
            return unit;
        }
        case 2:
        {
            String recipient = (String) second;
            AppContext bridge = (AppContext) this.payload;
            ContextHolder holder = bridge.contextHolder;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultUtils.throwOnFailure(result);
            String id = (String) firstValue;
            if (id == null)
            {
                // Without a given id, each send gets a fresh random UUID string.
                id = UUID.randomUUID().toString();
                id.getClass();
            }
            recipient.getClass();
            // Without an established session for the recipient, initiateSession is called and the
            // text is not sent in this call.
            if (holder.getSessionManager().hasEstablishedSession(recipient))
            {
                try
                {
                    String text = (String) third;
                    byte[] packet = new PrivateMessagePayload(id, text).encode();
                    // A null encoding sends nothing and raises no error.
                    if (packet != null)
                    {
                        // The encoded message is encrypted with a leading byte of 1
                        byte[] framed = new byte[packet.length + 1];
                        framed[0] = 1;
                        System.arraycopy(packet, 0, framed, 1, packet.length);
                        // Encrypted for the recipient through the ContextHolder. The result is
                        // carried as the packet payload.
                        byte[] encrypted = holder.encrypt(framed,
                                recipient);
                        byte[] senderBytes = ResultUtils.peerIdToBytes(bridge.peerId);
                        byte[] recipientBytes = ResultUtils.peerIdToBytes(recipient);
                        long now = System.currentTimeMillis();
                        // Sender and recipient ids go through ResultUtils.peerIdToBytes. The timestamp is wall-clock
                        // milliseconds at send time.
                        ProtocolPacket identity = bridge.prepareOutgoing(new ProtocolPacket(
                                (byte) 1, (byte) 17, senderBytes, recipientBytes, now, encrypted, (byte) 7, 256));
                        // prepareOutgoing's result is wrapped in a PeerAnnounce and broadcast by
                        // the bridge.
                        bridge.broadcast(new PeerAnnounce(identity, null, null,
                                null, null, null, 62));
                    }
                }
                catch (Exception ex)
                {
                    // Any exception while encoding, encrypting or broadcasting is logged with its
                    // message. The coroutine still returns Unit.
                    ArrayUtils.discard(Log.e("MeshCore",
                            "Failed to encrypt private message: " + ex.getMessage()));
                }

            }
            else
            {
                bridge.initiateSession(recipient);
            }

            return unit;
        }
        default:
        {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.payload;
            Producer producer = (Producer) firstValue;
            SharedEventSource source = (SharedEventSource) second;
            EventHandler handler = (EventHandler) third;
            // Launched in payload's scope with the producer, source and handler in mode 15.
            Checks.launch(scope, null, null, new InteractionCollector(producer, source, handler, null, 15), 3);
            return unit;
        }
        }
    }

    /**
     * State 2: message is an optional id, null meaning one is generated when the coroutine runs.
     */
    public MessageActionLambda(String message, AppContext bridge,
            String recipient, String text, Continuation continuation)
    {
        super(2, continuation);
        this.state = 2;
        this.first = message;
        this.payload = bridge;
        this.second = recipient;
        this.third = text;
    }

    /**
     * Used by create for states 1 and 3. payload is left unset here and assigned by create
     * afterwards.
     */
    public MessageActionLambda(Object first, Object second, Object third, Continuation continuation, int state)
    {
        super(2, continuation);
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * One class for four coroutine bodies. State picks the body and decides how first, second, third
 * and payload are cast.
 */
public final class MessageActionLambda extends f02 implements ec0
{
    public final int state;

    public Object payload;

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * State 0: payload is the message list, first is the local sender, second is the context and
     * third holds the last seen list size.
     */
    public MessageActionLambda(List list, String message, Context context, v21 counter,
            final ev continuation)
    {
        super(2, continuation);
        this.state = 0;
        this.payload = list;
        this.first = message;
        this.second = context;
        this.third = counter;
    }

    /**
     * Every state does the same thing: it builds a fresh copy bound to the continuation and runs
     * it with unit as the result.
     */
    @Override
    public final Object f(Object value, Object value2)
    {
        int state = this.state;
        oa2 unit = oa2.a;
        nw coroutineScope = (nw) value;
        final ev continuation = (ev) value2;
        switch (state)
        {
        case 0:
        {
            ((MessageActionLambda) o(continuation, coroutineScope)).q(unit);
        }
        break;
        case 1:
        {
            ((MessageActionLambda) o(continuation, coroutineScope)).q(unit);
        }
        break;
        case 2:
        {
            ((MessageActionLambda) o(continuation, coroutineScope)).q(unit);
        }
        break;
        default:
        {
            ((MessageActionLambda) o(continuation, coroutineScope)).q(unit);
        }
        break;
        }
        return unit;
    }

    /**
     * Copies this body for a new continuation. States 1 and 3 store the incoming scope as payload.
     * States 0 and 2 carry payload over from this instance.
     */
    @Override
    public final ev o(final ev cont, Object value)
    {
        int state = this.state;
        Object third = this.third;
        Object second = this.second;
        Object firstValue = first;
        switch (state)
        {
        case 0:
        {
            return new MessageActionLambda(((List) this.payload),
                    (String) firstValue,
                    (Context) second,
                    (v21) third,
                    cont);
        }
        case 1:
        {
            MessageActionLambda created = new MessageActionLambda(
                    ((gf1) firstValue),
                    (r22) second,
                    (l32) third,
                    cont, 1);
            created.payload = value;
            value = created;
        }
        break;
        case 2:
        {
            value = new MessageActionLambda((String) firstValue, ((BleBroadcastBridge) this.payload), (String) second,
                    (String) third, cont);
        }
        break;
        default:
        {
            MessageActionLambda created = new MessageActionLambda((Producer) firstValue, (za1) second, (mc) third,
                    cont, 3);
            created.payload = value;
            value = created;
        }
        break;
        }
        return (ev) value;
    }

    @Override
    public final Object q(final Object result)
    {
        int state = this.state;
        Vibrator vibrator = null;
        oa2 unit = oa2.a;
        Object third = this.third;
        Object second = this.second;
        Object firstValue = first;
        switch (state)
        {
        case 0:
        {
            ow suspended = ow.COROUTINE_SUSPENDED;
            gb0.S(result);
            List list = (List) this.payload;
            int size = list.size();
            v21 counter = (v21) third;
            // Vibrates only when the list grew since the last run and the message picked by
            // CollectionUtils.C0 did not come from the local sender.
            if (size > ((Number) counter.getValue()).intValue())
            {
                Message message = (Message) CollectionUtils.C0(list);
                if (message != null
                        && !gk0.i(message.sender, (String) firstValue))
                {
                    Context context = (Context) second;
                    context.getClass();
                    VibratorManager systemService = context
                            .getSystemService(VibratorManager.class);
                    if (systemService != null)
                    {
                        vibrator = systemService.getDefaultVibrator();
                    }

                    // When the vibrator service or its default vibrator is missing, the run skips
                    // vibrating and still records the size.
                    if (vibrator != null)
                    {
                        vibrator.vibrate(VibrationEffect.createPredefined(5));
                    }
                }
            }

            // Stored on every run, including when the list shrinks, so the next run compares
            // against the current size.
            counter.setValue(list.size());
            return unit;
        }
        case 1:
        {
            ow suspended = ow.COROUTINE_SUSPENDED;
            gb0.S(result);
            nw scope = (nw) this.payload;
            qw undispatched = qw.UNDISPATCHED;
            gf1 gf = (gf1) firstValue;
            r22 receiver = (r22) second;
            // Both children start in the same scope with the UNDISPATCHED start mode.
            gk0.N(scope, null, undispatched, new SourceCollector(gf,
                    receiver,
                    null, 0), 1);
            l32 owner = (l32) third;
            gk0.N(scope, null, undispatched, new e(gf, owner, null, 14), 1);
            return unit;
        }
        case 2:
        {
            String recipient = (String) second;
            BleBroadcastBridge bridge = (BleBroadcastBridge) this.payload;
            ContextHolder holder = bridge.contextHolder;
            ow suspended = ow.COROUTINE_SUSPENDED;
            gb0.S(result);
            String id = (String) firstValue;
            // A missing id is replaced with a random UUID, so every outgoing message carries one.
            if (id == null)
            {
                id = UUID.randomUUID().toString();
                id.getClass();
            }
            recipient.getClass();
            // Without a session for the recipient nothing is sent. A session is started instead,
            // and this call does not queue the text.
            if (holder.sessions().has(recipient))
            {
                try
                {
                    String text = (String) third;
                    byte[] packet = new PrivateMessagePayload(id, text).encode();
                    // A null encoding sends nothing and logs nothing.
                    if (packet != null)
                    {
                        FontRequestBuilder payloadBuilder = d51.e;
                        // The encoded message is encrypted with a leading byte of 1
                        byte[] framed = new byte[packet.length + 1];
                        framed[0] = 1;
                        System.arraycopy(packet, 0, framed, 1, packet.length);
                        byte[] encrypted = holder.encrypt(framed,
                                recipient);
                        FontRequestBuilder packetBuilder = uz0.e;
                        byte[] senderBytes = gb0.x(bridge.peerId);
                        byte[] recipientBytes = gb0.x(recipient);
                        long now = System.currentTimeMillis();
                        // Sender and recipient ids go through gb0.x. The timestamp is wall-clock
                        // milliseconds at send time.
                        PeerIdentity2 identity = bridge.preparePacket(new PeerIdentity2(
                                (byte) 1, (byte) 17, senderBytes, recipientBytes, now, encrypted, (byte) 7, 256));
                        bridge.send(new PeerAnnounce(identity, null, null,
                                null, null, null, 62));
                    }
                }
                catch (Exception ex)
                {
                    // A failure while encoding, encrypting or sending is only logged. The
                    // coroutine still finishes with unit.
                    ArrayUtils.l(Log.e("MeshCore",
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
            ow suspended = ow.COROUTINE_SUSPENDED;
            gb0.S(result);
            nw scope = (nw) this.payload;
            Producer producer = (Producer) firstValue;
            za1 source = (za1) second;
            mc handler = (mc) third;
            gk0.N(scope, null, null, new j(producer, source, handler, null, 15), 3);
            return unit;
        }
        }
    }

    /**
     * State 2: payload is the bridge, first is an optional message id, second is the recipient and
     * third is the text.
     */
    public MessageActionLambda(String message, BleBroadcastBridge bridge,
            String recipient, String text, ev continuation)
    {
        super(2, continuation);
        this.state = 2;
        this.first = message;
        this.payload = bridge;
        this.second = recipient;
        this.third = text;
    }

    /**
     * Used for states 1 and 3. Payload stays null until o assigns the scope.
     */
    public MessageActionLambda(Object first, Object second, Object third, ev continuation, int state)
    {
        super(2, continuation);
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

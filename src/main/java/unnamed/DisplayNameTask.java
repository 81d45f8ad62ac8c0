package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The mesh core's small jobs on its scope, picked by kind: 0 announces a new display name, 1 broadcasts a
 * public chat message, 22
 * follows up a peer whose keys were stored by starting a Noise session with it when none is up.
 */
public final class DisplayNameTask extends SizedEvent implements BiCallback {
    public final AppContext context;
    public final String value;
    public final int kind;

    public DisplayNameTask(AppContext context, String value, Continuation completion, int kind) {
        super(2, completion);
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DisplayNameTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DisplayNameTask(context, this.value, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ContextHolder holder = context.contextHolder;
        if (kind == 22) {
            if (!holder.getSessionManager().hasEstablishedSession(value)) {
                context.initiateSession(value);
            }
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            // A public chat message: the UTF-8 text to every peer.
            context.broadcast(new PeerAnnounce(context.prepareOutgoing(new ProtocolPacket((byte) 1, MessageType.MESSAGE.value,
                    ResultUtils.peerIdToBytes(context.peerId), PeerIds.BROADCAST, System.currentTimeMillis(),
                    value.getBytes(java.nio.charset.StandardCharsets.UTF_8), (byte) 7, 256)), null, null, null, null, null, 62));
            return Unit.INSTANCE;
        }
        // The announcement (type 1) carries the new name with the local Noise and signing keys.
        byte[] payload = context.buildAnnouncement(new AnnouncementInfo(value, holder.getEngine().staticPublicKey,
                holder.signingPublicKey.keyData, null, new ArrayList<>()), value);
        if (payload != null) {
            context.broadcast(new PeerAnnounce(context.prepareOutgoing(new ProtocolPacket((byte) 1, (byte) 1,
                    ResultUtils.peerIdToBytes(context.peerId), PeerIds.BROADCAST, System.currentTimeMillis(), payload,
                    (byte) 7, 256)), null, null, null, null, null, 62));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Bundles several callbacks into one Action whose invoke branch is chosen by the final kind field,
 * casting captured0 to captured3 and the argument to the types that branch expects. Kind 0 relays
 * an encoded mesh packet to one peer over Bluetooth, 1 registers a listener and stores its
 * subscription, 2 and 6 turn animation frames into scroll steps, 3 advances clock animations for a
 * frame time, 4 and 7 build scope objects, 5 sends or stores a shared chat message, and any other
 * kind opens a modal. The captured fields must be set before invoke.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineScope;

public final class MultiCaseLambda implements Action {
    /**
     * Fixed at construction and read on every invoke; kinds outside 0 to 7 all take the default
     * branch.
     */
    public final int kind;

    /**
     * Meaning depends on kind; each branch casts these to its own types, so a value of the wrong
     * type fails with ClassCastException at invoke.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;

    public MultiCaseLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                MeshTransport self = (MeshTransport) captured0;
                String deviceAddress = (String) captured1;
                BluetoothGattServer gattServer = (BluetoothGattServer) captured2;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) captured3;
                PeerAnnounce packet = (PeerAnnounce) p;
                packet.getClass();
                ConnectionRegistry manager = self.connections;
                // Values of this map are what captured1 is compared against, so captured1
                // identifies the peer by those values rather than by a raw device address.
                ConcurrentHashMap addrToName = (ConcurrentHashMap) manager.peerIdsByAddress;
                ProtocolPacket header = packet.packet;
                byte typeByte = header.type;
                MessageType.Companion.getClass();
                MessageType type = FontRequestBuilder.fromByte(typeByte);
                // A type byte that maps to no MessageType yields -1; only switch positions 1 and 2
                // select mesh framing, so for example an unknown byte is encoded with isMesh
                // false.
                int switchIdx = type == null ? -1 : MessageTypeSwitchMap.$SwitchMap$unnamed$MessageType[type.ordinal()];
                boolean isMesh = switchIdx == 1 || switchIdx == 2;
                byte[] framed = ComposeRuntimeUtils.encodePacket(header, isMesh);
                // When encoding gives no bytes, nothing is sent and Boolean false is returned.
                if (framed == null) return false;
                MessageType enumType = FontRequestBuilder.fromByte(typeByte);
                // Unknown type bytes still get a label for the relay log from MessageTypes.nameOf.
                String typeName = enumType != null ? enumType.name() : MessageTypes.nameOf(typeByte);
                String payloadName = packet.senderName;
                if (payloadName == null) payloadName = EventRecord.toHex(header.senderId);
                String pkt = packet.sourceAddress;
                // originName stays null when the packet carries no source address or that address
                // has no mapped id.
                String originName = pkt != null ? (String) addrToName.get(pkt) : null;
                List route = header.route;
                // routeStr is null for a missing or empty route, so direct packets log no hop
                // count.
                String routeStr = route == null || route.isEmpty() ? null : ComposerUtils.concat("routed: ", route.size(), " hops");

                // first try a device connected to our GATT server, then an outgoing client connection
                CopyOnWriteArrayList cowConns = (CopyOnWriteArrayList) manager.serverDevices;
                BluetoothDevice conn = null;
                // The first server-side device whose mapped id equals captured1 is chosen; later
                // matches are ignored.
                for (Object c : CollectionUtils.toList(cowConns)) {
                    BluetoothDevice device = (BluetoothDevice) c;
                    if (Checks.equal(addrToName.get(device.getAddress()), deviceAddress)) {
                        conn = device;
                        break;
                    }
                }
                // If no server device matches or the notification fails, control falls through to
                // the client connections instead of returning.
                if (conn != null && self.notifyDevice(conn, framed, gattServer, characteristic)) {
                    String addr = conn.getAddress();
                    addr.getClass();
                    MeshTransport.logRelay(typeName, payloadName, originName, pkt, deviceAddress, addr, header.ttl, header.version, routeStr);
                    return true;
                }
                ConcurrentHashMap clients = (ConcurrentHashMap) manager.clientConnections;
                Map clientMap = MapUtils.copyOf(clients);
                ClientConnection target = null;
                for (ClientConnection connection : (Iterable<ClientConnection>) clientMap.values()) {
                    if (Checks.equal(addrToName.get(connection.device.getAddress()), deviceAddress)) {
                        target = connection;
                        break;
                    }
                }
                // false means neither path delivered the packet; true is returned only after a
                // successful send has been logged.
                if (target == null || !self.writeToConnection(target, framed)) return false;
                String clientAddr = target.device.getAddress();
                clientAddr.getClass();
                MeshTransport.logRelay(typeName, payloadName, originName, pkt, deviceAddress, clientAddr, header.ttl, header.version, routeStr);
                return true;
            }
            case 1: {
                ObserverNode self = (ObserverNode) captured0;
                ObservableSource difference = (ObservableSource) captured1;
                ObservedTarget base = (ObservedTarget) captured2;
                ObserveSpec animationSpec = (ObserveSpec) captured3;
                // When the observer is inactive nothing is registered, but a SimpleDisposable is
                // still returned.
                if (self.isActive()) {
                    SyncLock animationLock = self.lock;
                    Callback updateCallback = self.onUpdate;
                    Callback releaseCallback = self.onRelease;
                    // The callback is created before the subscription exists, so it receives this
                    // empty holder, which is filled once the subscription is built.
                    ObjectHolder handlerHolder = new ObjectHolder();
                    SyncCallback callback = new SyncCallback(15);
                    callback.captured0 = animationLock;
                    callback.captured1 = updateCallback;
                    callback.captured2 = handlerHolder;
                    // The fence orders the writes to the callback's captured fields before the
                    // callback is handed to the registry.
                    VarHandle.storeStoreFence();
                    ListenerRegistry registry = difference.registry;
                    registry.register(base, animationSpec, callback, releaseCallback);
                    Subscription subscription = new Subscription(difference, registry);
                    // The same subscription is kept by the source, by the callback's holder and by
                    // the observer.
                    difference.subscriptionRef.set(subscription);
                    handlerHolder.value = subscription;
                    self.subscription = subscription;
                }
                return new SimpleDisposable(1);
            }
            case 2: {
                FloatHolder previousDelta = (FloatHolder) captured0;
                ScrollTarget flingDecay = (ScrollTarget) captured1;
                FloatHolder delta = (FloatHolder) captured2;
                CallHandle call = (CallHandle) captured3;
                AnimationScope delta1 = (AnimationScope) p;
                // The scroll request is the animated value's change since the last frame: a value
                // of 30 after 20 asks for 10.
                float expectedScroll = ((Number) delta1.value.getValue()).floatValue() - previousDelta.value;
                float decelerated = flingDecay.scrollBy(expectedScroll);
                // previousDelta advances to the animated value even when the target consumed less,
                // so unconsumed distance is not requested again.
                previousDelta.value = ((Number) delta1.value.getValue()).floatValue();
                // The animation's velocity is turned into a float through the animation's
                // converter and kept in captured2.
                delta.value = ((Number) delta1.animation.converter.invoke(delta1.velocity)).floatValue();
                // stop once the target could not take most of the requested scroll
                if (Math.abs(expectedScroll - decelerated) > 0.5f) {
                    // With a request of 10 and 9.4 consumed the gap is 0.6, above the 0.5
                    // threshold, so the animation is cancelled.
                    delta1.cancelAnimation();
                }
                call.getClass();
                return NoResult.INSTANCE;
            }
            case 3: {
                MutableState appState = (MutableState) captured0;
                AnimationClock animators = (AnimationClock) captured1;
                FloatHolder animationId = (FloatHolder) captured2;
                CoroutineScope animatorScope = (CoroutineScope) captured3;
                long currentTime = ((Long) p).longValue();
                State currentAnimFrame = (State) appState.getValue();
                // Frame time comes from the state held in appState when one is set, otherwise from
                // the frame time passed as p.
                long animationTime = ((Number) (currentAnimFrame != null ? currentAnimFrame.getValue() : currentTime)).longValue();
                long startTime = animators.startTime;
                ImeRequestQueue animations = animators.animations;
                // restart every animation on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE || animationId.value != SyncRunner.durationScale(animatorScope.getCoroutineContext())) {
                    // A startTime of Long.MIN_VALUE forces this restart, after which it holds the
                    // current frame time.
                    animators.startTime = currentTime;
                    boolean change = true;
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (int i = 0; i < size; i++) {
                        ((ClockAnimation) items[i]).needsRestart = change;
                    }
                    animationId.value = SyncRunner.durationScale(animatorScope.getCoroutineContext());
                }
                // A scale of 0 jumps every animation to its target, and needsRestart makes each
                // one re-anchor once a nonzero scale returns.
                if (animationId.value == 0.0f) {
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (int i = 0; i < size; i++) {
                        ClockAnimation anim = (ClockAnimation) items[i];
                        anim.value.setValue(anim.animation.targetValue);
                        anim.needsRestart = true;
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated: 1000 elapsed at scale
                    // 2.0 gives a play time of 500.
                    long playTime = (long) ((animationTime - animators.startTime) / animationId.value);
                    boolean finishedAll = true;
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (int i = 0; i < size; i++) {
                        ClockAnimation anim = (ClockAnimation) items[i];
                        // Finished animations are skipped and leave finishedAll unchanged, so they
                        // count as finished.
                        if (anim.finished) continue;
                        anim.transition.seeking.setValue(Boolean.FALSE);
                        if (anim.needsRestart) {
                            anim.needsRestart = false;
                            // Anchoring startOffset at the current play time makes a restarted
                            // animation begin from local time 0.
                            anim.startOffset = playTime;
                        }
                        long playTime2 = playTime - anim.startOffset;
                        anim.value.setValue(anim.animation.valueAt(playTime2));
                        anim.finished = anim.animation.isFinishedAt(playTime2);
                        finishedAll &= anim.finished;
                    }
                    // running stays true while at least one animation has not finished.
                    animators.running.setValue(!finishedAll);
                }
                return NoResult.INSTANCE;
            }
            case 4: {
                EffectHolder self = (EffectHolder) captured0;
                EventSource eb = (EventSource) captured1;
                EventTarget internal = (EventTarget) captured2;
                UnsubscribeCallback unsubCb = (UnsubscribeCallback) captured3;
                DisposableScope droplet = (DisposableScope) p;
                // Builds an active listener entry from the captured source, target and unsubscribe
                // callback and stores it on self; the DisposableScope argument is not used.
                ListenerEntry dispoX = new ListenerEntry();
                dispoX.source = eb;
                dispoX.target = internal;
                dispoX.callback = unsubCb;
                dispoX.active = true;
                VarHandle.storeStoreFence();
                self.entry = dispoX;
                DisposeHandle disposable = new DisposeHandle(8);
                disposable.owner = self;
                // Each fence orders the object's field writes before the object is stored or
                // returned.
                VarHandle.storeStoreFence();
                return disposable;
            }
            case 5: {
                ChatSession self = (ChatSession) captured0;
                DoneListener onShare = (DoneListener) captured1;
                ChatTarget result = (ChatTarget) captured2;
                CoroutineScope shareContext = (CoroutineScope) captured3;
                String originalMessage = (String) p;
                String newMessage = originalMessage;
                MessageStatus permanentMessage = RankTwoStatus.INSTANCE;
                String source = originalMessage;
                // With no session the share is only reported as done; nothing is sent or stored.
                if (self == null) {
                    onShare.onDone();
                    return NoResult.INSTANCE;
                }
                PeerTarget rank = (PeerTarget) result;
                String peerId = rank.peerId;
                // Without a peer id the text is stored as a non-private message via addIfNew, and
                // a DisplayNameTask is launched only for non-empty text.
                if (peerId == null) {
                    AppContext appContext = self.messaging;
                    appContext.getClass();
                    if (source.length() != 0) {
                        Checks.launch(appContext.scope, null, null, new DisplayNameTask(appContext, source, null, 1), 3);
                    }
                    Message m = new Message(null, self.nickname(), originalMessage, null, new Date(), false, null, self.senderPeerId, permanentMessage, 114153);
                    MessageStore.INSTANCE.addIfNew(m);
                    onShare.onDone();
                    return NoResult.INSTANCE;
                }
                String hexId = peerId;
                String peerCode = self.nicknameFor(hexId);
                // Falls back to the raw peer id when no nickname is known.
                if (peerCode == null) peerCode = rank.peerId;
                hexId.getClass();
                peerCode.getClass();
                shareContext.getClass();
                boolean canMsg = self.hasSession(hexId);
                // One random id is used both for sending and for the stored message, so the two
                // refer to the same message.
                String msgId = UUID.randomUUID().toString();
                msgId.getClass();
                AppContext appContextx = self.messaging;
                // without a session the message is sent once the handshake has been started
                if (canMsg) {
                    appContextx.sendPrivate(newMessage, hexId, peerCode, msgId);
                } else {
                    appContextx.startHandshake(hexId);
                    Checks.launch(shareContext, null, null, new DeferredSendTask(self, hexId, newMessage, peerCode, msgId, null), 3);
                }
                // Status is RankTwoStatus when sent directly and RankOneStatus when sending waits
                // on the handshake.
                Message outgoing = new Message(msgId, self.nickname(), newMessage, null, new Date(), true, peerCode, self.senderPeerId, canMsg ? permanentMessage : RankOneStatus.INSTANCE, 113768);
                MessageStore.INSTANCE.addMessageSync(hexId, outgoing, false);
                onShare.onDone();
                return NoResult.INSTANCE;
            }
            case 6: {
                FloatHolder expectedScroll = (FloatHolder) captured0;
                ScrollLogic flingDecay = (ScrollLogic) captured1;
                ScrollScope activity = (ScrollScope) captured2;
                StopCondition flingFn = (StopCondition) captured3;
                AnimationScope delta1 = (AnimationScope) p;
                kotlin.Unit unit = NoResult.INSTANCE;
                // deltaV is how far the animation has moved beyond what has already been scrolled.
                float deltaV = ((Number) delta1.value.getValue()).floatValue() - expectedScroll.value;
                if (!FloatMath.isNearZero(deltaV)) {
                    // If the consumed amount differs from deltaV beyond isNearZero's tolerance,
                    // the animation is cancelled without advancing expectedScroll; otherwise
                    // expectedScroll takes the full step.
                    if (!FloatMath.isNearZero(deltaV - flingDecay.scrollBy(activity, deltaV))) {
                        delta1.cancelAnimation();
                        return unit;
                    }
                    expectedScroll.value += deltaV;
                }
                // flingFn sees the accumulated scroll after this frame, and the animation is
                // cancelled when it returns true.
                Boolean shouldFling = (Boolean) flingFn.invoke(expectedScroll.value);
                if (shouldFling) {
                    delta1.cancelAnimation();
                }
                return unit;
            }
            case 7: {
                PagerModel pagerState = (PagerModel) captured0;
                PageContent lambda = (PageContent) captured1;
                OverscrollHandle flingJob = (OverscrollHandle) captured2;
                Action j1 = (Action) captured3;
                ItemListScope coroutineScope = (ItemListScope) p;
                PageScope pageScope = new PageScope();
                pageScope.pager = pagerState;
                pageScope.itemScope = coroutineScope;
                pageScope.content = lambda;
                VarHandle.storeStoreFence();
                // A non-null captured2 adds one item before and one after j1's items; only its
                // presence is checked, and the order of these calls fixes the item order.
                if (flingJob != null) {
                    PagerSlot animScope = new PagerSlot(0);
                    animScope.pager = pagerState;
                    VarHandle.storeStoreFence();
                    ItemListScope.item(coroutineScope, null, new ComposableLambda(-1376880295, true, animScope), 3);
                }
                j1.invoke(pageScope);
                if (flingJob != null) {
                    PagerSlot animScope = new PagerSlot(1);
                    animScope.pager = pagerState;
                    VarHandle.storeStoreFence();
                    ItemListScope.item(coroutineScope, null, new ComposableLambda(-1542620222, true, animScope), 3);
                }
                return NoResult.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 7 lands here; the event argument is only null-checked
                // before ModalActions.open receives the captured values.
                ModalConfig ctx = (ModalConfig) captured0;
                Context context = (Context) captured1;
                Action wcAction = (Action) captured2;
                MutableState builder = (MutableState) captured3;
                ModalEvent wcModal = (ModalEvent) p;
                wcModal.getClass();
                ModalActions.open(ctx, context, wcAction, builder);
                return NoResult.INSTANCE;
            }
        }
    }
}

/*
 * Builds the device's whole mesh messaging stack in the constructor. It migrates or loads an
 * Ed25519 signing seed from encrypted preferences, creating and storing one when none loads, and
 * derives the peer id and nickname. It then assembles an AppContext bridge with peer, fragment,
 * delivery, cache and transfer parts, starts the Bluetooth link, hooks its events and attaches a
 * mailbox. Several parts launch their own background job on a separate supervisor scope as they
 * are built, and both the link-ready hook and setNickname launch the same job on the service
 * scope. The public methods read the bridge's peer registry and session manager, queue outgoing
 * payloads on the bridge's channel and persist nickname changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import android.util.LruCache;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.Channel;

public final class EncryptionService {
    public static volatile EncryptionService instance;
    /**
     * An Android LruCache holding at most 25 entries, shared by all instances.
     */
    public static final LruCache LRU_CACHE = new LruCache(25);
    public final Context context;
    public Mailbox mailbox;
    public final ConcurrentHashMap pendingRequests;
    public final String peerId;
    public final CoroutineScope scope;
    public final AppContext services;
    public final ContextHolder cryptoProvider;
    public CaseDispatcher job;
    /**
     * Set true near the end of the constructor; setNickname launches its job only when this is
     * true.
     */
    public volatile boolean started;
    public final IdentityManager identityManager;
    /**
     * Holds either the saved value or a default derived from peerId; setNickname trims it and caps
     * it at 32 characters.
     */
    public volatile String nickname;

    public EncryptionService(Context context) {
        this.context = context;
        // The crypto holder is filled before the signing keys exist; its session object is built
        // lazily, by DispatchTask kind 9, on first use.
        ContextHolder crypto = new ContextHolder();
        crypto.context = context;
        DispatchTask sessionFactory = new DispatchTask(9);
        sessionFactory.payload = crypto;
        // Each storeStoreFence in this constructor keeps the writes into a freshly built object
        // from being reordered after the store that hands that object on.
        VarHandle.storeStoreFence();
        crypto.sessionLazy = new LazyValue(sessionFactory);
        crypto.sessions = new ConcurrentHashMap<>();
        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder();
        context.getApplicationContext();
        masterKeyBuilder.setKeyScheme();
        // The encrypted store uses the master key built here; every later read and write of the
        // signing seed goes through crypto.prefs.
        crypto.prefs = Preferences.create(context, "bitchat_crypto_secure", masterKeyBuilder.build());
        // Move a signing key left in the plain preferences into the encrypted ones.
        try {
            // Mode 0 is private mode; this is the plain store the key is migrated out of.
            SharedPreferences legacyPrefs = context.getSharedPreferences("bitchat_crypto", 0);
            String legacyKey = legacyPrefs.getString("ed25519_signing_private_key", null);
            if (legacyKey != null) {
                Preferences securePrefs = crypto.prefs;
                if (securePrefs == null) {
                    Checks.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // When the secure store already holds a key, nothing is copied and the plain entry
                // is left in place, so the secure key is the one used.
                if (!securePrefs.contains("ed25519_signing_private_key")) {
                    Preferences targetPrefs = crypto.prefs;
                    if (targetPrefs == null) {
                        Checks.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    PreferencesEditor secureEditor = (PreferencesEditor) targetPrefs.edit();
                    secureEditor.putString("ed25519_signing_private_key", legacyKey);
                    secureEditor.apply();
                    // The plain entry is removed only after the secure put is queued, so a failure
                    // before that point leaves the key in the plain store.
                    SharedPreferences.Editor legacyEditor = legacyPrefs.edit();
                    legacyEditor.getClass();
                    legacyEditor.remove("ed25519_signing_private_key");
                    legacyEditor.apply();
                    Log.d("EncryptionService", "\ud83d\udd01 Migrated Ed25519 key to EncryptedSharedPreferences");
                }
            }
        } catch (Exception ex) {
            // A failed migration is only logged; the load step below still runs against whatever
            // the secure store holds.
            Log.w("EncryptionService",
                    "\u26a0\ufe0f Failed to migrate Ed25519 key; generating new identity: " + ex.getMessage());
        }
        Pair keyPair;
        // Breaking out with a loaded pair skips generation. Finding no stored key, or a failed
        // load, falls through to the generation code.
        loadKey: {
            try {
                Preferences securePrefs = crypto.prefs;
                if (securePrefs == null) {
                    Checks.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String storedKey = securePrefs.getString("ed25519_signing_private_key", null);
                if (storedKey != null) {
                    // Flag 0 selects the default Base64 flags; malformed text throws here and is
                    // caught below.
                    byte[] keyBytes = Base64.decode(storedKey, 0);
                    SigningPrivateKey privateKey = new SigningPrivateKey(new byte[32]);
                    // Only the first 32 decoded bytes become the seed. A shorter value throws,
                    // which is caught, so a new key is generated and stored in its place.
                    System.arraycopy(keyBytes, 0, privateKey.seed, 0, 32);
                    SigningPublicKey publicKey = privateKey.publicKey();
                    Log.d("EncryptionService", "\u2705 Loaded existing Ed25519 signing key pair");
                    keyPair = new Pair(publicKey, privateKey);
                    break loadKey;
                }
            } catch (Exception ex) {
                Log.w("EncryptionService",
                        "\u26a0\ufe0f Failed to load existing Ed25519 key, creating new one: " + ex.getMessage());
            }
            // No usable stored key: generate a fresh one and persist it.
            SecureRandom random = new SecureRandom();
            ((RandomSource) RandomProvider.current.get()).getClass();
            byte[] seed = new byte[32];
            // The seed array is attached before it is filled, so the random bytes land in
            // privateKey.seed directly.
            SigningPrivateKey privateKey = new SigningPrivateKey(seed);
            // SecureRandom fills all 32 bytes before the public key is derived from them.
            random.nextBytes(seed);
            VarHandle.storeStoreFence();
            SigningPublicKey publicKey = privateKey.publicKey();
            keyPair = new Pair(publicKey, privateKey);
            try {
                // A copy of the seed is encoded, so the stored string holds the same 32 bytes the
                // private key uses.
                String encoded = Base64.encodeToString(seed.clone(), 0);
                Preferences securePrefs = crypto.prefs;
                if (securePrefs == null) {
                    Checks.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                PreferencesEditor secureEditor = (PreferencesEditor) securePrefs.edit();
                secureEditor.putString("ed25519_signing_private_key", encoded);
                secureEditor.apply();
                Log.d("EncryptionService", "\u2705 Created and stored new Ed25519 signing key pair");
            } catch (Exception ex) {
                // If storing fails, nothing was persisted and this pair lives only in memory for
                // this instance.
                Log.e("EncryptionService", "\u274c Failed to store Ed25519 private key: " + ex.getMessage());
            }
        }
        // keyPair holds the public key first and the private key second, as it was built.
        crypto.signingPrivateKey = (SigningPrivateKey) keyPair.getSecond();
        Object publicKeyRef = keyPair.getFirst();
        publicKeyRef.getClass();
        crypto.signingPublicKey = (SigningPublicKey) publicKeyRef;
        Log.d("EncryptionService", "\u2705 Ed25519 signing keys initialized");
        // The session manager gets an identity callback bound to the crypto holder, and a fallback
        // callback, before anything else uses it.
        SessionManager sessionManager = crypto.getSessionManager();
        ServiceHook identityCallback = new ServiceHook(5);
        identityCallback.captured = crypto;
        VarHandle.storeStoreFence();
        sessionManager.identityCallback = identityCallback;
        SessionManager callbackTarget = crypto.getSessionManager();
        TypedDispatchFunction fallbackCallback = new TypedDispatchFunction(24);
        VarHandle.storeStoreFence();
        callbackTarget.fallbackCallback = fallbackCallback;
        VarHandle.storeStoreFence();
        this.cryptoProvider = crypto;
        // The peer id is the first 16 characters of the key fingerprint; a fingerprint starting
        // 0123456789abcdef gives the id 0123456789abcdef.
        this.peerId = StringUtils.take(this.cryptoProvider.getFingerprint(), 16);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // The SupervisorJob keeps one failing child coroutine from cancelling its siblings in this
        // scope.
        this.scope = Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null)));
        IdentityManager identities = new IdentityManager();
        VarHandle.storeStoreFence();
        identityManager = identities;
        String savedNickname = this.context.getSharedPreferences("bitchat_watch_prefs", 0).getString("nickname", null);
        // With no saved nickname, the default is watch- plus the first four characters of peerId,
        // so watch-0123 for the id above.
        this.nickname = savedNickname == null ? "watch-".concat(StringUtils.take(this.peerId, 4)) : savedNickname;
        Context appContext = this.context.getApplicationContext();
        appContext.getClass();
        ServiceHook statusCallback = new ServiceHook(1);
        statusCallback.captured = this;
        VarHandle.storeStoreFence();
        ServiceHook messageCallback = new ServiceHook(23);
        messageCallback.captured = this;
        VarHandle.storeStoreFence();
        ServiceHook peerCallback = new ServiceHook(0);
        peerCallback.captured = this;
        VarHandle.storeStoreFence();
        ServiceHook disconnectCallback = new ServiceHook(1);
        disconnectCallback.captured = this;
        VarHandle.storeStoreFence();
        // Every callback in the bridge's callback set captures this service; the status and
        // disconnect hooks are both built with kind 1.
        ServiceCallbacks callbacks = new ServiceCallbacks();
        callbacks.statusCallback = statusCallback;
        callbacks.messageCallback = messageCallback;
        callbacks.peerCallback = peerCallback;
        callbacks.disconnectCallback = disconnectCallback;
        VarHandle.storeStoreFence();
        AppContext bridge = new AppContext();
        bridge.scope = this.scope;
        bridge.identityManager = identityManager;
        bridge.contextHolder = this.cryptoProvider;
        bridge.peerId = this.peerId;
        bridge.callbacks = callbacks;
        // The parts the bridge's members reach: the crypto holder, the (not yet started) BLE link, the topology, the
        // private-media pin store in the secure prefs and the peer message handler.
        bridge.cryptoHolder = new CryptoHolder();
        bridge.cryptoHolder.holder = this.cryptoProvider;
        bridge.connectionManager = new ConnectionHolder();
        bridge.connectionManager.connectionManager = new BluetoothConnectionManager();
        bridge.recordStore = TopologyRegistry.Companion.getInstance();
        // The pin store shares the encrypted preferences that hold the signing seed.
        bridge.adapter = new ObjectAdapter(0, new CapabilityPinStore(this.cryptoProvider.prefs));
        bridge.messageHandler = new PeerMessageHandler();
        bridge.messageHandler.setContext(bridge);
        // Messages the handler dispatches are stored under their sender, as the private chat reads them, and go out on
        // the mesh stream the watch service collects.
        bridge.handlers.setMessages(message -> {
            MessageStore.INSTANCE.addMessageSync(message.senderPeerId, message, false);
            Signals.meshStream.flow.tryEmit(message);
        });
        PeerStateRegistry registry = new PeerStateRegistry();
        registry.peers = new ConcurrentHashMap<>();
        registry.sessions = new ConcurrentHashMap<>();
        registry.listeners = new CopyOnWriteArrayList<>();
        registry.observers = new CopyOnWriteArrayList<>();
        registry.dispatcherContext = Dispatchers.getIO();
        // The registry's background job runs on its own new supervisor scope, not on this.scope,
        // so cancelling the service scope does not reach it.
        Checks.launch(Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null))), null, null, new ServiceJob(registry, null, 27), 3);
        VarHandle.storeStoreFence();
        bridge.peers = registry;
        PacketFragmenter fragmenter = new PacketFragmenter();
        fragmenter.fragments = new ConcurrentHashMap<>();
        fragmenter.metadata = new ConcurrentHashMap<>();
        fragmenter.timestamps = new ConcurrentHashMap<>();
        fragmenter.lock = new Object();
        Checks.launch(Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null))), null, null, new ServiceJob(fragmenter, null, 16), 3);
        VarHandle.storeStoreFence();
        // This same fragmenter is later passed to the Mailbox.
        bridge.fragmenter = fragmenter;
        new LinkedHashMap<>();
        ServiceHook contextProvider = new ServiceHook(8);
        Context providerContext = appContext.getApplicationContext();
        contextProvider.captured = new ContextService(Objects.requireNonNull(providerContext));
        VarHandle.storeStoreFence();
        bridge.contextProvider = contextProvider;
        PeerStateFactory handshakeFactory = new PeerStateFactory(0);
        handshakeFactory.owner = bridge;
        VarHandle.storeStoreFence();
        // These three lazy values, built from PeerStateFactory kinds 0, 1 and 2 over this bridge,
        // are created only when first read.
        bridge.registryLazy = new LazyValue(handshakeFactory);
        PeerStateFactory processorFactory = new PeerStateFactory(1);
        processorFactory.owner = bridge;
        VarHandle.storeStoreFence();
        bridge.sessionLazy = new LazyValue(processorFactory);
        PeerStateFactory handlerFactory = new PeerStateFactory(2);
        handlerFactory.owner = bridge;
        VarHandle.storeStoreFence();
        bridge.gattLazy = new LazyValue(handlerFactory);
        PeerStore peerStore = new PeerStore();
        peerStore.identity = this.cryptoProvider;
        peerStore.owner = this.peerId;
        // The synchronized wrappers make each single call atomic, but iterating them still needs
        // the wrapper's lock.
        peerStore.entries = Collections.synchronizedSet(new LinkedHashSet<>());
        peerStore.pending = Collections.synchronizedSet(new LinkedHashSet<>());
        peerStore.index = Collections.synchronizedMap(new LinkedHashMap<>());
        peerStore.lookup = Collections.synchronizedMap(new LinkedHashMap<>());
        Checks.launch(Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null))), null, null, new ServiceJob(peerStore, null, 1), 3);
        VarHandle.storeStoreFence();
        bridge.peerStore = peerStore;
        DeliveryTracker deliveries = new DeliveryTracker();
        deliveries.queue = Collections.synchronizedList(new ArrayList<>());
        deliveries.pendingById = new ConcurrentHashMap<>();
        deliveries.delivered = Collections.synchronizedSet(new LinkedHashSet<>());
        deliveries.read = Collections.synchronizedSet(new LinkedHashSet<>());
        CoroutineScope deliveryScope = Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null)));
        // Unlike the other parts, the delivery tracker keeps a reference to the scope its job runs
        // on.
        deliveries.scope = deliveryScope;
        Checks.launch(deliveryScope, null, null, new ServiceJob(deliveries, null, 4), 3);
        VarHandle.storeStoreFence();
        bridge.deliveries = deliveries;
        Context cacheContext = appContext.getApplicationContext();
        cacheContext.getClass();
        PeerCacheManager peerCache = new PeerCacheManager();
        peerCache.peerId = this.peerId;
        peerCache.context = cacheContext;
        Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null)));
        peerCache.cache = new ConcurrentHashMap<>();
        VarHandle.storeStoreFence();
        bridge.peerCache = peerCache;
        TransferManager transfers = new TransferManager();
        ServiceHook transferFactory = new ServiceHook(22);
        transfers.lazyFactory = new LazyValue(transferFactory);
        ServiceHook transferHandler = new ServiceHook(28);
        transferHandler.captured = this.peerId;
        ServiceHook spareFactory = new ServiceHook(23);
        new LazyValue(spareFactory);
        Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null)));
        VarHandle.storeStoreFence();
        transfers.handler = transferHandler;
        transfers.scope = Checks.newScope(emptyContext.plus(SupervisorKt.SupervisorJob(null)));
        new LinkedHashMap<>();
        transfers.pending = new LinkedHashMap<>();
        ServiceHook transferCallback = new ServiceHook(26, false);
        transferCallback.captured = transfers;
        VarHandle.storeStoreFence();
        // The handler and the transfer manager now reach each other through the kind 26 callback.
        transferHandler.callback = transferCallback;
        VarHandle.storeStoreFence();
        bridge.transfers = transfers;
        // enqueueMessage sends outgoing packets into this channel.
        bridge.outgoing = ChannelSupport.channel(128);
        bridge.pendingKeys = ConcurrentHashMap.newKeySet();
        PeerStore peerIndex = new PeerStore();
        // The PeerStore type is reused here with other contents: the peer id string as identity,
        // the service scope as owner, and only the pending and index maps set.
        peerIndex.identity = this.peerId;
        peerIndex.owner = this.scope;
        peerIndex.pending = new LinkedHashMap<>();
        peerIndex.index = new ConcurrentHashMap<>();
        VarHandle.storeStoreFence();
        bridge.peerIndex = peerIndex;
        // Marked active before the bridge's own job, kind 21, launches on the service scope.
        bridge.active = true;
        Checks.launch(this.scope, null, null, new ServiceJob(bridge, null, 21), 3);
        // The BLE link comes up with the bridge: the GATT server opens and the client scans, on the service's scope.
        bridge.connectionManager.connectionManager.start(this.context, this.scope);
        // What the link's client decodes goes to the mesh's inbound handler.
        ReconnectBackoff linkEvents = bridge.connectionManager.connectionManager.client.backoff;
        linkEvents.onPacket = new MeshInbound(bridge);
        // A link made ready (client or server) hears this device's announce.
        linkEvents.onReady = device -> Checks.launch(this.scope, null, null, new ServiceJob(this, null, 4), 3);
        // A peer whose last link is gone leaves the peers and the gossip.
        linkEvents.onPeerLost = peer -> {
            // If another address still maps to the peer, another link is up and the peer stays;
            // losing one of two links therefore removes nothing.
            if (!linkEvents.registry.peerIdsByAddress.containsValue(peer)) {
                bridge.peers.peers.remove(peer);
                bridge.messageHandler.removePeer((String) peer);
            }
            return kotlin.Unit.INSTANCE;
        };
        this.started = true;
        ServiceHook registryCallback = new ServiceHook(17);
        registryCallback.captured = bridge;
        VarHandle.storeStoreFence();
        registry.callback = registryCallback;
        // Each part gets its own BridgeDelegate over the same bridge, attached after that part's
        // background job was launched.
        BridgeDelegate registryDelegate = new BridgeDelegate();
        registryDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        registry.delegate = registryDelegate;
        BridgeDelegate storeDelegate = new BridgeDelegate();
        storeDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        peerStore.delegate = storeDelegate;
        ServiceHook deliveryCallback = new ServiceHook(11);
        VarHandle.storeStoreFence();
        deliveries.callback = deliveryCallback;
        BridgeDelegate cacheDelegate = new BridgeDelegate();
        cacheDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        peerCache.delegate = cacheDelegate;
        BridgeDelegate transferDelegate = new BridgeDelegate();
        transferDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        transfers.delegate = transferDelegate;
        BridgeDelegate indexDelegate = new BridgeDelegate();
        indexDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        peerIndex.entries = indexDelegate;
        VarHandle.storeStoreFence();
        // services is assigned only here, and the public methods all go through it.
        services = bridge;
        Context ownerContext = this.context;
        PacketFragmenter sharedFragmenter = services.fragmenter;
        // The mailbox reuses the bridge's fragmenter and is shared with the identity manager.
        Mailbox box = new Mailbox(ownerContext, this.peerId, sharedFragmenter);
        this.mailbox = box;
        identityManager.mailbox = box;
        ServiceHook mailboxListener = new ServiceHook(27);
        mailboxListener.captured = this;
        VarHandle.storeStoreFence();
        box.listener = mailboxListener;
        pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * Looks the peer up in the bridge registry's peer map and returns its nickname, or null when
     * no entry exists; a null peer throws NullPointerException.
     */
    public final String getPeerNickname(String peer) {
        peer.getClass();
        AppContext bleBroadcastBridge = this.services;
        bleBroadcastBridge.getClass();
        PeerStateRegistry peerStateRegistry = bleBroadcastBridge.peers;
        peerStateRegistry.getClass();
        PeerEntry peerEntry = (PeerEntry) peerStateRegistry.peers.get(peer);
        if (peerEntry != null) {
            return peerEntry.nickname;
        }
        return null;
    }

    /**
     * Copies the registry's current peer map into a new LinkedHashMap of peer to nickname, sized
     * for the current count. Because ConcurrentHashMap iteration is weakly consistent, entries
     * added or removed during the copy may or may not appear.
     */
    public final LinkedHashMap getAllNicknames() {
        ConcurrentHashMap concurrentHashMap = this.services.peers.peers;
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(concurrentHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
            linkedHashMap.put(entry.getKey(), ((PeerEntry) entry.getValue()).nickname);
        }
        return linkedHashMap;
    }

    /**
     * A peer counts as trusted exactly when the session manager reports an established session
     * with it.
     */
    public final boolean isTrusted(String peer) {
        peer.getClass();
        AppContext bleBroadcastBridge = this.services;
        bleBroadcastBridge.getClass();
        return bleBroadcastBridge.contextHolder.getSessionManager().hasEstablishedSession(peer);
    }

    /**
     * Empty payloads are dropped. Otherwise a copy of the bytes is queued, so later changes to the
     * caller's array do not affect the packet, and trySend does not suspend.
     */
    public final void enqueueMessage(byte[] data, String recipient) {
        AppContext bleBroadcastBridge = this.services;
        bleBroadcastBridge.getClass();
        if (data.length == 0) {
            return;
        }
        Channel channel = bleBroadcastBridge.outgoing;
        byte[] copy = Arrays.copyOf(data, data.length);
        OutgoingPacket packet = new OutgoingPacket();
        packet.recipient = recipient;
        packet.payload = copy;
        VarHandle.storeStoreFence();
        ChannelSupport.trySend(channel, packet);
    }

    public final void setNickname(String newNickname) {
        // Trims whitespace, then keeps at most 32 characters, so "  Ann  " becomes "Ann". An empty
        // result, or one equal to the current nickname, changes and saves nothing.
        String trimmed = StringUtils.take(StringsKt.trim((CharSequence) newNickname).toString(), 32);
        if (trimmed.length() == 0 || trimmed.equals(this.nickname)) {
            return;
        }
        this.nickname = trimmed;
        // Saved asynchronously to the same preferences the constructor reads the nickname from.
        this.context.getSharedPreferences("bitchat_watch_prefs", 0).edit().putString("nickname", trimmed).apply();
        if (this.started) {
            // When started, this relaunches the job the link-ready hook runs, so it runs again
            // with the new nickname.
            Checks.launch(this.scope, null, null, new ServiceJob(this, null, 4), 3);
        }
    }
}

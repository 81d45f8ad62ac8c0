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

public final class EncryptionService {
    public static volatile EncryptionService instance;
    public static final yi1 LRU_CACHE = new yi1(25);
    public final Context context;
    public Mailbox mailbox;
    public final ConcurrentHashMap pendingRequests;
    public final String peerId;
    public final dv scope;
    public final BleBroadcastBridge services;
    public final ContextHolder cryptoProvider;
    public CaseDispatcher job;
    public volatile boolean started;
    public final IdentityManager identityManager;
    public volatile String nickname;

    /**
     * Build order matters. cryptoProvider must be set before peerId is derived, the bridge must be
     * complete before its job starts, and services must be set before the mailbox reads its
     * fragmenter.
     */
    public EncryptionService(Context context) {
        this.context = context;
        ContextHolder crypto = new ContextHolder();
        crypto.context = context;
        m9 sessionFactory = new m9(9);
        sessionFactory.e = crypto;
        // Each storeStoreFence keeps the field writes before it from being reordered past the
        // store that publishes the object.
        VarHandle.storeStoreFence();
        crypto.sessionLazy = new n02(sessionFactory);
        crypto.sessions = new ConcurrentHashMap<>();
        ir masterKeyBuilder = new ir();
        context.getApplicationContext();
        masterKeyBuilder.e();
        crypto.prefs = s50.a(context, "bitchat_crypto_secure", j2.h(masterKeyBuilder));
        // Move a signing key left in the plain preferences into the encrypted ones.
        try {
            SharedPreferences legacyPrefs = context.getSharedPreferences("bitchat_crypto", 0);
            String legacyKey = legacyPrefs.getString("ed25519_signing_private_key", null);
            if (legacyKey != null) {
                s50 securePrefs = crypto.prefs;
                if (securePrefs == null) {
                    gk0.g0("prefs");
                    throw null;
                }
                // Copies only when the encrypted store has no key yet, so an existing encrypted
                // key is never overwritten by the plain one.
                if (!securePrefs.contains("ed25519_signing_private_key")) {
                    s50 targetPrefs = crypto.prefs;
                    if (targetPrefs == null) {
                        gk0.g0("prefs");
                        throw null;
                    }
                    r50 secureEditor = (r50) targetPrefs.edit();
                    secureEditor.putString("ed25519_signing_private_key", legacyKey);
                    secureEditor.apply();
                    // The plain copy is removed only after the encrypted write, so a failure
                    // before this point leaves the key in plain storage rather than losing it.
                    SharedPreferences.Editor legacyEditor = legacyPrefs.edit();
                    legacyEditor.getClass();
                    legacyEditor.remove("ed25519_signing_private_key");
                    legacyEditor.apply();
                    Log.d("EncryptionService", "\ud83d\udd01 Migrated Ed25519 key to EncryptedSharedPreferences");
                }
            }
        } catch (Exception ex) {
            // A migration failure is only logged; construction goes on to the load step below.
            Log.w("EncryptionService",
                    "\u26a0\ufe0f Failed to migrate Ed25519 key; generating new identity: " + ex.getMessage());
        }
        ui0 keyPair;
        loadKey: {
            try {
                s50 securePrefs = crypto.prefs;
                if (securePrefs == null) {
                    gk0.g0("prefs");
                    throw null;
                }
                String storedKey = securePrefs.getString("ed25519_signing_private_key", null);
                if (storedKey != null) {
                    // Flag 0 is Base64.DEFAULT. Only the first 32 bytes are used. A shorter value
                    // makes arraycopy throw, which falls through to generating a new key.
                    byte[] keyBytes = Base64.decode(storedKey, 0);
                    g40 privateKey = new g40();
                    System.arraycopy(keyBytes, 0, privateKey.w = new byte[32], 0, 32);
                    h40 publicKey = privateKey.j0();
                    Log.d("EncryptionService", "\u2705 Loaded existing Ed25519 signing key pair");
                    keyPair = new ui0(publicKey, privateKey);
                    // Skips generation; keyPair is assigned on every path out of this block.
                    break loadKey;
                }
            } catch (Exception ex) {
                // Any load error falls through and replaces the stored key with a new one, so the
                // peer identity changes.
                Log.w("EncryptionService",
                        "\u26a0\ufe0f Failed to load existing Ed25519 key, creating new one: " + ex.getMessage());
            }
            // No usable stored key: generate a fresh one and persist it.
            SecureRandom random = new SecureRandom();
            ((ax) bx.a.get()).getClass();
            g40 privateKey = new g40();
            byte[] seed = new byte[32];
            // The seed array is attached before it is filled, so the random bytes land in
            // privateKey.w directly.
            privateKey.w = seed;
            random.nextBytes(seed);
            VarHandle.storeStoreFence();
            h40 publicKey = privateKey.j0();
            keyPair = new ui0(publicKey, privateKey);
            try {
                String encoded = Base64.encodeToString(zx.q(seed), 0);
                s50 securePrefs = crypto.prefs;
                if (securePrefs == null) {
                    gk0.g0("prefs");
                    throw null;
                }
                r50 secureEditor = (r50) securePrefs.edit();
                secureEditor.putString("ed25519_signing_private_key", encoded);
                secureEditor.apply();
                Log.d("EncryptionService", "\u2705 Created and stored new Ed25519 signing key pair");
            } catch (Exception ex) {
                // A store failure is only logged. The new pair is still used for this run but will
                // not be found on the next start.
                kb1.y("\u274c Failed to store Ed25519 private key: ", ex.getMessage(), "EncryptionService");
            }
        }
        // In ui0, f holds the private key and e the public key, matching how keyPair was built.
        crypto.signingPrivateKey = (g40) keyPair.f;
        gk0 publicKeyRef = (gk0) keyPair.e;
        publicKeyRef.getClass();
        crypto.signingPublicKey = (h40) publicKeyRef;
        Log.d("EncryptionService", "\u2705 Ed25519 signing keys initialized");
        SessionManager sessionManager = crypto.getSessionManager();
        n8 identityCallback = new n8(5);
        identityCallback.e = crypto;
        VarHandle.storeStoreFence();
        sessionManager.identityCallback = identityCallback;
        SessionManager callbackTarget = crypto.getSessionManager();
        e8 fallbackCallback = new e8(24);
        VarHandle.storeStoreFence();
        callbackTarget.fallbackCallback = fallbackCallback;
        VarHandle.storeStoreFence();
        this.cryptoProvider = crypto;
        // Derived from the fingerprint, so it stays stable only while the stored signing key
        // survives.
        this.peerId = cz1.t0(this.cryptoProvider.getFingerprint(), 16);
        dz defaultDispatcher = n10.a;
        uy emptyContext = uy.f;
        this.scope = gk0.d(ph2.h0(emptyContext, kb0.e()));
        IdentityManager identities = new IdentityManager();
        VarHandle.storeStoreFence();
        identityManager = identities;
        String savedNickname = this.context.getSharedPreferences("bitchat_watch_prefs", 0).getString("nickname", null);
        // The default name is not persisted; only setNickname writes the nickname preference.
        this.nickname = savedNickname == null ? "watch-".concat(cz1.t0(this.peerId, 4)) : savedNickname;
        Context appContext = this.context.getApplicationContext();
        appContext.getClass();
        co statusCallback = new co(1);
        statusCallback.e = this;
        VarHandle.storeStoreFence();
        n8 messageCallback = new n8(23);
        messageCallback.e = this;
        VarHandle.storeStoreFence();
        oe2 peerCallback = new oe2(0);
        peerCallback.e = this;
        VarHandle.storeStoreFence();
        oe2 disconnectCallback = new oe2(1);
        disconnectCallback.e = this;
        VarHandle.storeStoreFence();
        ServiceCallbacks callbacks = new ServiceCallbacks();
        callbacks.statusCallback = statusCallback;
        callbacks.messageCallback = messageCallback;
        callbacks.peerCallback = peerCallback;
        callbacks.disconnectCallback = disconnectCallback;
        VarHandle.storeStoreFence();
        BleBroadcastBridge bridge = new BleBroadcastBridge();
        bridge.scope = this.scope;
        bridge.identityManager = identityManager;
        bridge.crypto = this.cryptoProvider;
        bridge.peerId = this.peerId;
        bridge.callbacks = callbacks;
        PeerStateRegistry registry = new PeerStateRegistry();
        registry.peers = new ConcurrentHashMap<>();
        registry.sessions = new ConcurrentHashMap<>();
        registry.listeners = new CopyOnWriteArrayList<>();
        registry.observers = new CopyOnWriteArrayList<>();
        registry.dispatcherContext = ui0.g.m();
        // Each of these components starts its own background job in a fresh scope as soon as it is
        // built.
        gk0.N(gk0.d(ph2.h0(emptyContext, kb0.e())), null, null, new e(registry, null, 27), 3);
        VarHandle.storeStoreFence();
        bridge.peerRegistry = registry;
        PacketFragmenter fragmenter = new PacketFragmenter();
        fragmenter.fragments = new ConcurrentHashMap<>();
        fragmenter.metadata = new ConcurrentHashMap<>();
        fragmenter.timestamps = new ConcurrentHashMap<>();
        fragmenter.lock = new Object();
        gk0.N(gk0.d(ph2.h0(emptyContext, kb0.e())), null, null, new e(fragmenter, null, 16), 3);
        VarHandle.storeStoreFence();
        bridge.fragmenter = fragmenter;
        zx.d();
        new LinkedHashMap<>();
        ce1 contextProvider = new ce1(8);
        Context providerContext = appContext.getApplicationContext();
        contextProvider.e = new ts1(Objects.requireNonNull(providerContext));
        VarHandle.storeStoreFence();
        bridge.contextProvider = contextProvider;
        zy0 handshakeFactory = new zy0(0);
        handshakeFactory.e = bridge;
        VarHandle.storeStoreFence();
        bridge.handshakeHandler = new n02(handshakeFactory);
        zy0 processorFactory = new zy0(1);
        processorFactory.e = bridge;
        VarHandle.storeStoreFence();
        bridge.packetProcessor = new n02(processorFactory);
        zy0 handlerFactory = new zy0(2);
        handlerFactory.e = bridge;
        VarHandle.storeStoreFence();
        bridge.messageHandler = new n02(handlerFactory);
        PeerStore peerStore = new PeerStore();
        peerStore.identity = this.cryptoProvider;
        peerStore.owner = this.peerId;
        peerStore.entries = Collections.synchronizedSet(new LinkedHashSet<>());
        peerStore.pending = Collections.synchronizedSet(new LinkedHashSet<>());
        peerStore.index = Collections.synchronizedMap(new LinkedHashMap<>());
        peerStore.lookup = Collections.synchronizedMap(new LinkedHashMap<>());
        gk0.N(gk0.d(ph2.h0(emptyContext, kb0.e())), null, null, new kn1(peerStore, null, 1), 3);
        VarHandle.storeStoreFence();
        bridge.peerStore = peerStore;
        DeliveryTracker deliveries = new DeliveryTracker();
        deliveries.queue = Collections.synchronizedList(new ArrayList<>());
        deliveries.pendingById = new ConcurrentHashMap<>();
        deliveries.delivered = Collections.synchronizedSet(new LinkedHashSet<>());
        deliveries.read = Collections.synchronizedSet(new LinkedHashSet<>());
        dv deliveryScope = gk0.d(ph2.h0(emptyContext, kb0.e()));
        deliveries.scope = deliveryScope;
        gk0.N(deliveryScope, null, null, new kn1(deliveries, null, 4), 3);
        VarHandle.storeStoreFence();
        bridge.deliveries = deliveries;
        Context cacheContext = appContext.getApplicationContext();
        cacheContext.getClass();
        PeerCacheManager peerCache = new PeerCacheManager();
        peerCache.peerId = this.peerId;
        peerCache.context = cacheContext;
        gk0.d(ph2.h0(emptyContext, kb0.e()));
        peerCache.cache = new ConcurrentHashMap<>();
        VarHandle.storeStoreFence();
        bridge.peerCache = peerCache;
        TransferManager transfers = new TransferManager();
        u1 transferFactory = new u1(22);
        transfers.lazyFactory = new n02(transferFactory);
        ui0 transferHandler = new ui0(28);
        transferHandler.e = this.peerId;
        u1 spareFactory = new u1(23);
        new n02(spareFactory);
        gk0.d(ph2.h0(emptyContext, kb0.e()));
        VarHandle.storeStoreFence();
        transfers.handler = transferHandler;
        transfers.scope = gk0.d(ph2.h0(emptyContext, kb0.e()));
        new LinkedHashMap<>();
        transfers.pending = new LinkedHashMap<>();
        b2 transferCallback = new b2(26, false);
        transferCallback.e = transfers;
        VarHandle.storeStoreFence();
        transferHandler.f = transferCallback;
        VarHandle.storeStoreFence();
        bridge.transfers = transfers;
        bridge.outgoing = tx.b(128, 6, null);
        bridge.processedIds = ConcurrentHashMap.newKeySet();
        PeerStore peerIndex = new PeerStore();
        peerIndex.identity = this.peerId;
        peerIndex.owner = this.scope;
        peerIndex.pending = new LinkedHashMap<>();
        peerIndex.index = new ConcurrentHashMap<>();
        VarHandle.storeStoreFence();
        bridge.peerIndex = peerIndex;
        // Set before the bridge job is launched on the next line.
        bridge.active = true;
        gk0.N(this.scope, null, null, new e(bridge, null, 21), 3);
        // Delegates point back at the bridge, so they are attached only after every bridge field
        // is assigned.
        n registryCallback = new n(17);
        registryCallback.e = bridge;
        VarHandle.storeStoreFence();
        registry.callback = registryCallback;
        BridgeDelegate registryDelegate = new BridgeDelegate();
        registryDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        registry.delegate = registryDelegate;
        BridgeDelegate storeDelegate = new BridgeDelegate();
        storeDelegate.bridge = bridge;
        VarHandle.storeStoreFence();
        peerStore.delegate = storeDelegate;
        w50 deliveryCallback = new w50(11);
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
        services = bridge;
        Context ownerContext = this.context;
        PacketFragmenter sharedFragmenter = services.fragmenter;
        // Shares the bridge's fragmenter, which is why services must be assigned first.
        Mailbox box = new Mailbox(ownerContext, this.peerId, sharedFragmenter);
        this.mailbox = box;
        identityManager.mailbox = box;
        ce1 mailboxListener = new ce1(27);
        mailboxListener.e = this;
        VarHandle.storeStoreFence();
        box.listener = mailboxListener;
        pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * Returns null for an unknown peer; a null peer throws at getClass.
     */
    public final String getPeerNickname(String peer) {
        peer.getClass();
        BleBroadcastBridge bleBroadcastBridge = this.services;
        bleBroadcastBridge.getClass();
        PeerStateRegistry peerStateRegistry = bleBroadcastBridge.peerRegistry;
        peerStateRegistry.getClass();
        PeerEntry peerEntry = (PeerEntry) peerStateRegistry.peers.get(peer);
        if (peerEntry != null) {
            return peerEntry.nickname;
        }
        return null;
    }

    /**
     * A snapshot of peer id to nickname; later registry changes do not affect the returned map.
     */
    public final LinkedHashMap getAllNicknames() {
        ConcurrentHashMap concurrentHashMap = this.services.peerRegistry.peers;
        LinkedHashMap linkedHashMap = new LinkedHashMap(xx0.g0(concurrentHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
            linkedHashMap.put(entry.getKey(), ((PeerEntry) entry.getValue()).nickname);
        }
        return linkedHashMap;
    }

    /**
     * True only while an established session exists for the peer; no stored trust flag is
     * consulted.
     */
    public final boolean isTrusted(String peer) {
        peer.getClass();
        BleBroadcastBridge bleBroadcastBridge = this.services;
        bleBroadcastBridge.getClass();
        return bleBroadcastBridge.crypto.getSessionManager().hasEstablishedSession(peer);
    }

    public final void enqueueMessage(byte[] data, String recipient) {
        BleBroadcastBridge bleBroadcastBridge = this.services;
        bleBroadcastBridge.getClass();
        // Empty payloads are dropped without queuing anything.
        if (data.length == 0) {
            return;
        }
        hu1 channel = bleBroadcastBridge.outgoing;
        // Copied so the caller can reuse or change data after this returns.
        byte[] copy = Arrays.copyOf(data, data.length);
        OutgoingPacket packet = new OutgoingPacket();
        packet.recipient = recipient;
        packet.payload = copy;
        VarHandle.storeStoreFence();
        channel.s(packet);
    }

    public final void setNickname(String newNickname) {
        String trimmed = cz1.t0(cz1.u0(newNickname).toString(), 32);
        // An empty result, or a value equal to the current name, returns without saving or
        // announcing.
        if (trimmed.length() == 0 || trimmed.equals(this.nickname)) {
            return;
        }
        this.nickname = trimmed;
        this.context.getSharedPreferences("bitchat_watch_prefs", 0).edit().putString("nickname", trimmed).apply();
        // Before start the name is only stored; the announcement job runs only once started.
        if (this.started) {
            gk0.N(this.scope, null, null, new vi(this, null, 4), 3);
        }
    }
}

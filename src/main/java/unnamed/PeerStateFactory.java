/*
 * Lazily builds one of several objects for an owning context, chosen by the case number it was
 * created with. Each branch reads collaborators from owner and wraps named methods of them in
 * reference objects. It then assigns them to a new instance and returns that instance. Case 0
 * nests another factory of this class with case 3, which falls to the default branch, as the local
 * address source. The owner field must be set before invoke runs, and every branch dereferences
 * it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.text.StringsKt;

public final class PeerStateFactory implements Producer {
    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own builders, and any other value builds
     * the signing-key address.
     */
    public final int caseId;
    /**
     * Assigned after construction rather than passed in, so callers must set it before the first
     * invoke.
     */
    public AppContext owner;

    public PeerStateFactory(int i) {
        this.caseId = i;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                AppContext appContext = this.owner;
                kotlinx.coroutines.CoroutineScope scope = appContext.scope;
                ContextHolder contextHolder = appContext.contextHolder;
                CaseDispatcher caseDispatcher = new CaseDispatcher(1, contextHolder, ContextHolder.class, "getAuthenticatedSession", "getAuthenticatedSession(Ljava/lang/String;)Lcom/bitchat/android/noise/AuthenticatedNoiseSession;", 0, 2);
                SecurityFunction securityFunction = new SecurityFunction(3, contextHolder, ContextHolder.class, "withAuthenticatedSession", "withAuthenticatedSession(Ljava/lang/String;Lcom/bitchat/android/noise/AuthenticatedNoiseSession;Lkotlin/jvm/functions/Function0;)Z", 0, 0);
                ObjectAdapter objectAdapter = appContext.adapter;
                // Case 3 is not matched by the switch, so this nested factory yields the address
                // built from the signing public key in the default branch.
                PeerStateFactory peerStateFactory = new PeerStateFactory(3);
                peerStateFactory.owner = appContext;
                // The fence orders the owner write before later stores that publish the nested
                // factory through the registry.
                VarHandle.storeStoreFence();
                SecurityFunction stateApplier = new SecurityFunction(3, appContext.peers, PeerStateRegistry.class, "applyAuthenticatedPeerState", "applyAuthenticatedPeerState(Ljava/lang/String;[BLcom/bitchat/android/model/AuthenticatedPeerState;)V", 0, 1);
                SecurityFunction stateSender = new SecurityFunction(3, appContext, AppContext.class, "sendAuthenticatedPeerState", "sendAuthenticatedPeerState(Ljava/lang/String;Lcom/bitchat/android/model/AuthenticatedPeerState;Lcom/bitchat/android/noise/AuthenticatedNoiseSession;)Z", 0, 2);
                PeerStateDefaults defaults = new PeerStateDefaults(16);
                VarHandle.storeStoreFence();
                PeerRegistry peerRegistry = new PeerRegistry();
                peerRegistry.scope = scope;
                peerRegistry.sessionLookup = caseDispatcher;
                peerRegistry.sessionRunner = securityFunction;
                peerRegistry.objectAdapter = objectAdapter;
                peerRegistry.localAddressProvider = peerStateFactory;
                peerRegistry.stateApplier = stateApplier;
                peerRegistry.stateSender = stateSender;
                peerRegistry.defaults = defaults;
                peerRegistry.lock = new Object();
                peerRegistry.states = new ConcurrentHashMap<>();
                // The fence comes after every field assignment, so the stores that fill the
                // registry are ordered before the store that publishes it.
                VarHandle.storeStoreFence();
                return peerRegistry;
            case 1:
                AppContext appContext2 = this.owner;
                ContextHolder contextHolder2 = appContext2.contextHolder;
                CaseDispatcher caseDispatcher2 = new CaseDispatcher(1, contextHolder2, ContextHolder.class, "getAuthenticatedSession", "getAuthenticatedSession(Ljava/lang/String;)Lcom/bitchat/android/noise/AuthenticatedNoiseSession;", 0, 5);
                // The registry is fetched twice, once for the status reference and once for the
                // pinned check.
                PeerRegistry registry = appContext2.getPeerRegistry();
                FunctionRef2 statusLookup = new FunctionRef2(2, registry, PeerRegistry.class, "status", "status(Ljava/lang/String;Lcom/bitchat/android/noise/AuthenticatedNoiseSession;)Lcom/bitchat/android/mesh/AuthenticatedPeerStateStatus;", 0, 4);
                CaseDispatcher pinnedCheck = new CaseDispatcher(1, appContext2.getPeerRegistry(), PeerRegistry.class, "isPrivateMediaPinned", "isPrivateMediaPinned(Ljava/lang/String;)Z", 0, 6);
                PrivateMediaPolicy policy = new PrivateMediaPolicy();
                policy.sessionLookup = caseDispatcher2;
                policy.statusLookup = statusLookup;
                policy.pinnedCheck = pinnedCheck;
                // Orders the three field writes before the policy is returned and stored
                // elsewhere.
                VarHandle.storeStoreFence();
                return policy;
            case 2:
                AppContext appContext3 = this.owner;
                String str = appContext3.peerId;
                // Starts at all zeros, so any byte left unparsed, short or invalid stays zero.
                byte[] peerIdBytes = new byte[8];
                for (int i = 0; i < 8; i++) {
                    peerIdBytes[i] = 0;
                }
                int byteIndex = 0;
                // Parse up to 8 hex byte pairs from the peer id
                while (str.length() >= 2 && byteIndex < 8) {
                    String substring = str.substring(0, 2);
                    str = str.substring(2);
                    Integer parsed = StringsKt.toIntOrNull(substring, 16);
                    byte byteValue = parsed != null ? (byte) parsed.intValue() : (byte) 0;
                    if (byteValue != 0) {
                        peerIdBytes[byteIndex] = byteValue;
                    }
                    byteIndex++;
                }
                // Reuses the policy held in the owner's lazy value instead of building a new one.
                PrivateMediaPolicy privateMediaPolicy = (PrivateMediaPolicy) appContext3.sessionLazy.getValue();
                CaseDispatcher caseDispatcher3 = new CaseDispatcher(1, privateMediaPolicy, PrivateMediaPolicy.class, "sendPolicy", "sendPolicy(Ljava/lang/String;)Lcom/bitchat/android/mesh/PrivateMediaPolicyDecision;", 0, 3);
                PacketRouter packetRouter = new PacketRouter(4);
                packetRouter.owner = appContext3;
                VarHandle.storeStoreFence();
                CaseDispatcher signer = new CaseDispatcher(1, appContext3, AppContext.class, "routeAndSignPrivateMediaStrict", "routeAndSignPrivateMediaStrict(Lcom/bitchat/android/protocol/BitchatPacket;)Lcom/bitchat/android/protocol/BitchatPacket;", 0, 4);
                FunctionRef2 fragmenter = new FunctionRef2(2, appContext3.fragmenter, PacketFragmenter.class, "createFragments", "createFragments(Lcom/bitchat/android/protocol/BitchatPacket;I)Ljava/util/List;", 0, 3);
                DefaultValueProvider valueProvider = new DefaultValueProvider(25);
                PrivateMediaConfig config = new PrivateMediaConfig();
                config.peerIdBytes = peerIdBytes;
                config.sendPolicy = caseDispatcher3;
                config.router = packetRouter;
                config.signer = signer;
                config.fragmenter = fragmenter;
                config.valueProvider = valueProvider;
                // Ensures the six config fields are written before the config escapes to the
                // caller.
                VarHandle.storeStoreFence();
                return config;
            default:
                SigningPublicKey publicKey = this.owner.contextHolder.signingPublicKey;
                // A missing key aborts with an exception instead of producing an address with
                // empty key bytes.
                if (publicKey == null) {
                    Checks.throwUninitializedPropertyAccessException("ed25519PublicKey");
                    throw null;
                }
                // The key is encoded into a fixed 32-byte array, which becomes the ED25519 address
                // payload.
                byte[] keyBytes = new byte[32];
                ByteUtils2.encodeInto(publicKey.keyData, keyBytes);
                return new PeerAddress(KeyType.ED25519, keyBytes);
        }
    }
}

/*
 * A three-way function object whose receiver and behaviour depend on classId. Variant 0 reports
 * whether a peer has an established session matching a given envelope, and if so returns the
 * producer's verdict. Variant 1 records a peer's key and fingerprint in the registry, keeping
 * earlier verification, confirmation and nickname only while the stored keys still match. Any
 * other classId builds a key-type-and-fingerprint payload, encrypts it for a peer, wraps it in a
 * packet and broadcasts it. That variant returns whether the broadcast happened.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class SecurityFunction extends FunctionReferenceImpl implements ComposeLambda3 {
    public final int classId;

    public SecurityFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // The super call takes (i, i2, cls, obj, str, str2) in a different order from this
        // constructor's parameters; i3 only selects the variant.
        super(i, i2, cls, obj, str, str2);
        this.classId = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = true;
        byte[] encrypted = null;
        boolean matches = false;
        switch (this.classId) {
            case 0: {
                String str = (String) obj;
                PeerEnvelope peerEnvelope = (PeerEnvelope) obj2;
                Producer producer = (Producer) obj3;
                ContextHolder encryptionService = (ContextHolder) this.receiver;
                IdentityState engine = encryptionService.getEngine();
                SessionManager sessionManager = engine.sessionManager;
                // An unset sessionManager throws rather than yielding false.
                if (sessionManager == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // The lookup, the state check and the producer call all run inside one
                // synchronized block on the session manager. matches stays false for a missing
                // session, a non-established one or a different envelope.
                synchronized (sessionManager) {
                    Session session = sessionManager.getSession(str);
                    if (session != null && (session.state instanceof EstablishedState
                            && Checks.areEqual(SessionManager.envelopeOf(session), peerEnvelope))) {
                        matches = (Boolean) producer.invoke();
                    }
                }
                return Boolean.valueOf(matches);
            }
            case 1: {
                String str2 = (String) obj;
                byte[] bArr = (byte[]) obj2;
                PeerAddress peerAddress = (PeerAddress) obj3;
                PeerStateRegistry peerStateRegistry = (PeerStateRegistry) this.receiver;
                // Reading the old entry and storing its replacement happen under the same registry
                // lock.
                synchronized (peerStateRegistry) {
                    PeerEntry peerEntry = (PeerEntry) peerStateRegistry.peers.get(str2);
                    boolean verified;
                    byte[] pinnedKey;
                    byte[] pinnedFingerprint;
                    // verified holds only when the old entry was already verified and both its
                    // stored publicKey and signingKey equal the new key and fingerprint. A first
                    // sighting, or any mismatch, resets it to false.
                    if (peerEntry != null && peerEntry.verified && (pinnedKey = peerEntry.publicKey) != null
                            && Arrays.equals(pinnedKey, bArr) && (pinnedFingerprint = peerEntry.signingKey) != null
                            && Arrays.equals(pinnedFingerprint, peerAddress.fingerprint)) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    // The stored key name is only kept for a verified peer; otherwise the peer id is used
                    String str3 = (peerEntry == null || peerEntry.nickname == null || !verified) ? str2 : peerEntry.nickname;
                    // flagged carries over whatever the verification result, while confirmed and
                    // the verified key carry over only when verified is true.
                    boolean z2 = peerEntry != null && peerEntry.flagged;
                    // The inputs are copied before storing, so later changes to the caller's
                    // arrays cannot reach the stored entry.
                    byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
                    byte[] bArr5 = peerAddress.fingerprint;
                    byte[] copyOf2 = Arrays.copyOf(bArr5, bArr5.length);
                    boolean z3 = peerEntry != null && peerEntry.confirmed && verified;
                    long currentTimeMillis = System.currentTimeMillis();
                    KeyType type = peerAddress.type;
                    byte[] copyOf3 = Arrays.copyOf(bArr, bArr.length);
                    byte[] verifiedKey = verified ? copyOf3 : null;
                    PeerEntry peerEntry2 = new PeerEntry(str2, str3, true, z2, copyOf, copyOf2, z3, currentTimeMillis, type, verified, verifiedKey);
                    peerStateRegistry.peers.put(str2, peerEntry2);
                    // Listeners are notified only for a new peer, or when the rebuilt entry is not
                    // equal to the old one.
                    if (peerEntry == null || !peerEntry.equals(peerEntry2)) {
                        peerStateRegistry.notifyChanged();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                String str4 = (String) obj;
                PeerAddress peerAddress2 = (PeerAddress) obj2;
                PeerEnvelope peerEnvelope2 = (PeerEnvelope) obj3;
                AppContext appContext = (AppContext) this.receiver;
                byte[] encode = peerAddress2.type.encode();
                byte[] bArr6 = peerAddress2.fingerprint;
                // The payload is laid out as bytes 1 and 1, the encoded type's length, the encoded
                // type, bytes 2 and 32, then the fingerprint. With a 3-byte encoding and a 32-byte
                // fingerprint this is 2+1+3+2+32 = 40 bytes. That matches the list capacity of
                // encode.length + 5 + fingerprint length.
                ArrayList<Byte> byteList = new ArrayList<>(encode.length + 5 + bArr6.length);
                Byte b = (byte) 1;
                byteList.add(b);
                byteList.add(b);
                byteList.add(Byte.valueOf((byte) encode.length));
                byteList.addAll(ArraysKt.asList(encode));
                byteList.add(Byte.valueOf((byte) 2));
                byteList.add(Byte.valueOf((byte) 32));
                byteList.addAll(ArraysKt.asList(bArr6));
                byte[] bArr7 = CollectionsKt.toByteArray(CollectionsKt.toList(byteList));
                // A leading byte 33 is then prepended, giving 41 bytes in that example.
                byte[] bArr8 = new byte[bArr7.length + 1];
                bArr8[0] = 33;
                System.arraycopy(bArr7, 0, bArr8, 1, bArr7.length);
                CryptoHolder cryptoHolder = appContext.cryptoHolder;
                cryptoHolder.getClass();
                try {
                    // An encryption failure is logged and leaves encrypted null, so the method
                    // returns false instead of throwing.
                    encrypted = ((ContextHolder) cryptoHolder.holder).encrypt(bArr8, str4, peerEnvelope2);
                } catch (Exception e) {
                    Log.e("SecurityManager", "Noise generation changed before encrypting for " + str4 + ": " + e.getMessage());
                }
                if (encrypted != null) {
                    // The first packet byte is 2 when the ciphertext exceeds 65535 bytes, and 1
                    // otherwise; 70,000 bytes gives 2 and 500 gives 1.
                    int i2 = encrypted.length > 65535 ? 2 : 1;
                    byte[] senderId = ResultUtils.peerIdToBytes(appContext.peerId);
                    byte[] recipientId = ResultUtils.peerIdToBytes(str4);
                    long currentTimeMillis3 = System.currentTimeMillis();
                    ProtocolPacket peerPacket = appContext.prepareOutgoing(new ProtocolPacket((byte) i2, (byte) 17, senderId, recipientId, currentTimeMillis3, encrypted, (byte) 7, 320));
                    byte[] signature = peerPacket.signature;
                    // The packet is broadcast only if prepareOutgoing left a 64-byte signature on
                    // it; otherwise nothing is sent and false is returned.
                    if (signature != null && signature.length == 64) {
                        appContext.broadcast(new PeerAnnounce(peerPacket, null, null, null, null, null, 62));
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
        }
    }
}

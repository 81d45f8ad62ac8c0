/*
 * Checks three cases of SecurityFunction, each built with a target object, its class, a method
 * name and a final case number (0, 1 or 2). Each case is called through invoke with a peer id and
 * its arguments. Case 0 passes a Producer's result back only when the given session matches the
 * one a handshake established. Case 1 rewrites a PeerStateRegistry entry and notifies its
 * listeners. Case 2 encrypts a peer-state message and sends it over the GATT setup, refusing a
 * session that does not match.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityFunctionTest {
    /**
     * Two 16-character peer ids: the handshake below registers b under B, so a looks up its
     * session with b by B.
     */
    static final String A = "aaaaaaaaaaaaaaaa", B = "bbbbbbbbbbbbbbbb";

    @Test
    public void case0RunsOnlyWithTheEstablishedMatchingSession() {
        ContextHolder a = MeshSessionTest.identity(1), b = MeshSessionTest.identity(2);
        SecurityFunction run = new SecurityFunction(3, a, ContextHolder.class, "withAuthenticatedSession", "", 0, 0);
        Producer yes = () -> Boolean.TRUE;
        // Before any handshake an all-zero envelope is refused, so false comes back instead of the
        // producer's TRUE.
        assertEquals(false, run.invoke(B, new PeerEnvelope(new byte[32], new byte[32]), yes));
        MeshSessionTest.handshake(a, A, b, B);
        PeerEnvelope session = a.getAuthenticatedSession(B);
        assertEquals(true, run.invoke(B, session, yes));
        // The noise key alone is not enough: with the second array zeroed the session no longer
        // matches and false is returned.
        assertEquals(false, run.invoke(B, new PeerEnvelope(session.noiseKey, new byte[32]), yes));
    }

    @Test
    public void case1AppliesAnAuthenticatedPeerState() {
        PeerStateRegistry registry = new PeerStateRegistry();
        // A one-element array, so the listener lambda can increment a count that the asserts read.
        int[] changes = {0};
        registry.listeners.add(() -> changes[0]++);
        SecurityFunction apply = new SecurityFunction(3, registry, PeerStateRegistry.class, "applyAuthenticatedPeerState", "", 0, 1);
        byte[] noise = new byte[32], key = new byte[32];
        Arrays.fill(key, (byte) 5);
        // Seed B with stored keys noise and key (all 5s) and every flag set, so the effect of a
        // same-key and a new-key update can be told apart.
        registry.peers.put(B, new PeerEntry(B, "bob", true, true, noise, key, true, 0, null, true, noise));
        apply.invoke(B, noise, new PeerAddress(KeyType.ED25519, key));
        PeerEntry kept = registry.peers.get(B);
        // Same keys: still verified under its nickname, the pin carried over.
        assertTrue(kept.verified && kept.flagged && kept.confirmed);
        assertEquals("bob", kept.nickname);
        // Each apply notifies the listeners once, whether or not the keys changed.
        assertEquals(1, changes[0]);
        apply.invoke(B, noise, new PeerAddress(KeyType.ED25519, new byte[32]));
        PeerEntry changed = registry.peers.get(B);
        // Another key: unverified, named by its id, no verified key.
        assertFalse(changed.verified || changed.confirmed);
        assertEquals(B, changed.nickname);
        assertNull(changed.verifiedKey);
        assertEquals(2, changes[0]);
    }

    @Test
    public void defaultCaseEncryptsSignsAndPublishesTheState() {
        AppContextTest setup = new AppContextTest();
        setup.gattServer();
        ContextHolder a = MeshSessionTest.identity(1), b = MeshSessionTest.identity(2);
        AppContext core = setup.core(a);
        // b's id is the first 16 characters of its fingerprint, the same length as A and B.
        String bId = b.getFingerprint().substring(0, 16);
        MeshSessionTest.handshake(a, core.peerId, b, bId);
        SecurityFunction send = new SecurityFunction(3, core, AppContext.class, "sendAuthenticatedPeerState", "", 0, 2);
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 3);
        // With the session the handshake made, the send succeeds and returns true.
        assertEquals(true, send.invoke(bId, new PeerAddress(KeyType.ED25519, key), a.getAuthenticatedSession(bId)));
        ProtocolPacket p = setup.sent().get(0);
        assertEquals(17, p.type);
        // Only b can read the payload: it decrypts it as coming from core.peerId.
        byte[] plain = b.decrypt(p.payload, core.peerId).data;
        // 0x21, then TLV 1 (key type 1) and TLV 2 (the 32-byte key).
        assertArrayEquals(new byte[] {33, 1, 1, 1, 1, 2, 32, 3}, Arrays.copyOf(plain, 8));
        assertEquals(39, plain.length);
        // A stale session is refused: nothing is sent.
        assertEquals(false, send.invoke(bId, new PeerAddress(KeyType.ED25519, key), new PeerEnvelope(new byte[32], new byte[32])));
        // The refused call added nothing, so only the first packet was sent.
        assertEquals(1, setup.sent().size());
    }
}

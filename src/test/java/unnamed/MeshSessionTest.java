/*
 * Tests the session layer between two identities: building an identity, running the three-message
 * handshake, then sealing and opening messages. It also tests shortest-route lookup over announced
 * peer links. The identity and handshake helpers are reused by MultiCaseLambdaTest. Peer ids are
 * either the first 16 characters of a fingerprint or fixed 16-character strings where only the
 * mapping from id to identity matters.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlin.LazyKt;
import org.junit.Test;

public class MeshSessionTest {
    /**
     * The static key pair is random on each call, while the signing key comes from a 32-byte key
     * with seed in its first byte, so only seed's low eight bits matter.
     */
    static ContextHolder identity(int seed) {
        IdentityState state = new IdentityState();
        state.staticPrivateKey = NoiseHandshake.newPrivateKey();
        state.staticPublicKey = NoiseHandshake.publicKeyOf(state.staticPrivateKey);
        state.sessionManager = new SessionManager();
        // The session manager gets the very same static key pair the identity state holds.
        state.sessionManager.privateKey = state.staticPrivateKey;
        state.sessionManager.publicKey = state.staticPublicKey;
        ContextHolder holder = new ContextHolder();
        // lazyOf wraps a value that already exists, so no initializer runs when the state is read.
        holder.sessionLazy = LazyKt.lazyOf(state);
        byte[] key = new byte[32];
        key[0] = (byte) seed;
        holder.signingPrivateKey = new SigningPrivateKey(key);
        holder.signingPublicKey = holder.signingPrivateKey.publicKey();
        return holder;
    }

    /** Runs the three handshake messages between a (initiator) and b. */
    static void handshake(ContextHolder a, String aId, ContextHolder b, String bId) {
        // The initiator's startHandshake gives message one, the responder's answer is message two
        // and the initiator's reply is message three. Processing message three must return null,
        // because nothing more is sent.
        byte[] m2 = b.processHandshake(aId, a.startHandshake(bId));
        byte[] m3 = a.processHandshake(bId, m2);
        assertNull(b.processHandshake(aId, m3));
    }

    @Test
    public void twoIdentitiesEstablishASessionAndExchangeMessages() {
        ContextHolder a = identity(1), b = identity(2);
        String aId = a.getFingerprint().substring(0, 16), bId = b.getFingerprint().substring(0, 16);
        assertFalse(a.getSessionManager().hasEstablishedSession(bId));
        handshake(a, aId, b, bId);
        assertTrue(a.getSessionManager().hasEstablishedSession(bId));
        assertTrue(b.getSessionManager().hasEstablishedSession(aId));
        // Each side learns the other's static key (which its peer id is bound to) and signing key.
        PeerEnvelope seenByA = a.getAuthenticatedSession(bId);
        assertTrue(ByteUtils.matchesPeerId(seenByA.noiseKey, bId));
        assertArrayEquals(b.signingPublicKey.keyData, seenByA.signingKey);
        assertArrayEquals(a.signingPublicKey.keyData, b.getAuthenticatedSession(aId).signingKey);

        // With only a peer id, encrypt uses whatever session is established under that id.
        byte[] sealed = a.encrypt("hi bob".getBytes(StandardCharsets.UTF_8), bId);
        assertEquals("hi bob", new String(b.decrypt(sealed, aId).data, StandardCharsets.UTF_8));
        // This form also passes the envelope seen after the handshake.
        // encryptRefusesWithoutOrWithAChangedSession shows that such an envelope is refused once
        // the id is rebound.
        byte[] reply = b.encrypt(new byte[] {7}, aId, b.getAuthenticatedSession(aId));
        assertArrayEquals(new byte[] {7}, a.decrypt(reply, bId).data);
        // A replayed or altered ciphertext fails the AEAD check.
        try {
            b.decrypt(sealed, aId);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void encryptRefusesWithoutOrWithAChangedSession() {
        ContextHolder a = identity(1), b = identity(2), c = identity(3);
        try {
            // Encrypting under an id before any handshake with it throws.
            a.encrypt(new byte[] {1}, "bbbbbbbbbbbbbbbb");
            fail();
        } catch (IllegalStateException expected) {
        }
        handshake(a, "aaaaaaaaaaaaaaaa", b, "bbbbbbbbbbbbbbbb");
        PeerEnvelope old = a.getAuthenticatedSession("bbbbbbbbbbbbbbbb");
        // The peer id is taken over by a new handshake with another identity.
        handshake(a, "aaaaaaaaaaaaaaaa", c, "bbbbbbbbbbbbbbbb");
        try {
            // The envelope captured before c took over the id no longer matches the session now
            // held for it, so encrypt throws.
            a.encrypt(new byte[] {1}, "bbbbbbbbbbbbbbbb", old);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void routesAreShortestOverAnnouncedLinks() {
        TopologyRegistry t = new TopologyRegistry();
        t.updatePeer("a", "A", List.of("b"), 10);
        t.updatePeer("b", "B", List.of("c", "x"), 10);
        t.updatePeer("c", "C", List.of("d"), 10);
        t.updatePeer("x", "X", List.of("d"), 10);
        // a-b, b-c, b-x, c-d and x-d give two three-hop paths, a-b-c-d and a-b-x-d, and the
        // expected route goes through c.
        assertEquals(List.of("a", "b", "c", "d"), t.findRoute("a", "d"));
        // A link counts from either end; an older announce does not replace a newer one.
        assertEquals(List.of("d", "c", "b", "a"), t.findRoute("d", "a"));
        // The route still resolving shows that b's links from the announce numbered 10 survive
        // this one numbered 5.
        t.updatePeer("b", "B", List.of(), 5);
        assertNotNull(t.findRoute("a", "d"));
        // An unknown destination yields null, not an empty list.
        assertNull(t.findRoute("a", "zzz"));
    }
}

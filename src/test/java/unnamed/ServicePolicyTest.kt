/*
 * Tests two CaseDispatcher cases. Case 3 runs PrivateMediaPolicy.sendPolicy with its session,
 * peer-state and pin lookups replaced by fixed lambdas, and returns a media decision object. Case
 * 6 asks a PeerRegistry whether a peer is pinned, reading the pin set from encrypted preferences.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CaseDispatcher's private-media cases (3: send policy, 6: pinned). */
@RunWith(RobolectricTestRunner::class)
class ServicePolicyTest {
    /**
     * The first array is 32 bytes of 1, whose uppercase hex is the pin written in case 6.
     */
    private val envelope = PeerEnvelope(ByteArray(32) { 1 }, ByteArray(32) { 2 })

    /**
     * A fresh policy each call, so the replaced lookups never carry over between asserts; invoke
     * gets the peer id "p1".
     */
    private fun policy(session: PeerEnvelope?, state: PeerState, pinned: Boolean): Any? {
        val policy = PrivateMediaPolicy()
        policy.sessionLookup = Action { session }
        policy.statusLookup = BiCallback { _, _ -> state }
        policy.pinnedCheck = Action { pinned }
        return CaseDispatcher(1, policy, PrivateMediaPolicy::class.java, "sendPolicy", "", 0, 3).invoke("p1")
    }

    private fun authenticated(capabilities: Long) = PeerStateAuthenticated(capabilities)

    @Test
    fun case3SendPolicyIsEncryptedPlaintextBlockedOrNoKeys() {
        // Capabilities 0x100 counts as support and gives an encrypted decision over the same
        // envelope; 0 gives plaintext unless a pin exists, in which case sending is blocked.
        assertSame(envelope, (policy(envelope, authenticated(0x100), false) as MediaEncrypted).envelope)
        assertSame(MediaPlaintext.INSTANCE, policy(envelope, authenticated(0), false))
        assertEquals("Encrypted private media was previously pinned, but this session proved no support; send blocked",
            (policy(envelope, authenticated(0), true) as MediaBlocked).reason)
        assertTrue((policy(envelope, PeerStateUnauthenticated.INSTANCE, true) as MediaBlocked).reason.contains("did not provide"))
        // With no peer state yet, the decision is pending rather than plaintext.
        assertSame(MediaPending.INSTANCE, policy(envelope, PeerStateNone.INSTANCE, false))
        // No session, or a first key of 31 bytes, gives no keys even when the peer claims support.
        assertSame(MediaNoKeys.INSTANCE, policy(null, authenticated(0x100), false))
        assertSame(MediaNoKeys.INSTANCE, policy(PeerEnvelope(ByteArray(31), ByteArray(32)), authenticated(0x100), false))
    }

    @Test
    fun case6PinnedForThisPeerFromThePinSet() {
        val prefs = Preferences.create(RuntimeEnvironment.getApplication(), "pins", MasterKey.Builder().build())
        val registry = PeerRegistry()
        registry.objectAdapter = ObjectAdapter(0, CapabilityPinStore(prefs))
        // Only p1 has a session, so p2 has no key to compare with the pin set.
        registry.sessionLookup = Action { if (it == "p1") envelope else null }
        val pinned = CaseDispatcher(1, registry, PeerRegistry::class.java, "isPrivateMediaPinned", "", 0, 6)
        assertEquals(false, pinned.invoke("p1"))
        // The stored set holds the hex of envelope's first array, so p1 now counts as pinned.
        prefs.edit().putStringSet("private_media_capability_pins_v1", setOf("01".repeat(32).uppercase())).apply()
        assertEquals(true, pinned.invoke("p1"))
        assertEquals(false, pinned.invoke("p2"))
    }
}

/*
 * Drives PeerMessageHandler through two AppContext objects built by core(). me, on alice's
 * identity, receives, and bobCore, on bob's, produces signed announcements. The tests cover
 * accepting and recording an announce, refusing forged, stale or self-sent ones, encrypting and
 * decrypting through a session from MeshSessionTest.handshake, and removing a peer with its
 * per-peer state. JUnit creates a new instance for each test method, so every test starts with
 * fresh registries.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class PeerMessageHandlerTest {
    /**
     * Fills each field the handler reaches, then gives the handler its context. The unconfined
     * scope starts launched work at once on the calling thread.
     */
    private fun core(holder: ContextHolder): AppContext {
        val core = AppContext()
        core.contextHolder = holder
        // The peer id is the first 16 characters of the identity's fingerprint. Sixteen zeros
        // later serve as an id with no session.
        core.peerId = holder.fingerprint.substring(0, 16)
        core.scope = Checks.newScope(Dispatchers.Unconfined)
        core.peers = PeerStateRegistry()
        core.pendingKeys = ConcurrentHashMap.newKeySet()
        core.cryptoHolder = CryptoHolder().also { it.holder = holder }
        core.registryLazy = LazyValue(PeerStateFactory(0).also { it.owner = core })
        core.messageHandler = PeerMessageHandler().also { it.context = core }
        return core
    }

    private val alice = MeshSessionTest.identity(1)
    private val bob = MeshSessionTest.identity(2)
    private val me = core(alice)
    private val bobCore = core(bob)

    /** Bob's announce, signed by him, stamped at the given time. */
    private fun announce(time: Long): PeerAnnounce {
        val payload = bobCore.buildAnnouncement(
            AnnouncementInfo("bob", bob.engine.staticPublicKey, bob.signingPublicKey.keyData, null, listOf()), "bob")
        val packet = bobCore.prepareOutgoing(ProtocolPacket(1, 1, ResultUtils.peerIdToBytes(bobCore.peerId), PeerIds.BROADCAST,
            time, payload, 7, 256))
        return PeerAnnounce(packet, bobCore.peerId, null, null, null, null, 0)
    }

    @Test
    fun aSignedAnnounceIsAcceptedAndRecorded() = runBlocking {
        val heard = mutableListOf<Boolean>()
        me.handlers.announces = AnnounceHandler { _, isNew -> heard.add(isNew) }
        var changes = 0
        me.peers.listeners.add(Runnable { changes++ })
        // Stamped one second in the past, well inside the accepted clock skew.
        val routed = announce(System.currentTimeMillis() - 1000)
        assertTrue(me.messageHandler.handleAnnounce(routed))
        // The announce is recorded under bob's peer id with his nickname, verified and connected
        // flags and signing key, and he is listed as a new peer.
        val entry = me.peers.peers[bobCore.peerId]!!
        assertEquals("bob", entry.nickname)
        assertTrue(entry.verified && entry.connected)
        assertArrayEquals(bob.signingPublicKey.keyData, entry.signingKey)
        assertEquals(listOf(bobCore.peerId), me.peers.newPeers)
        // Gossip sync keeps the very packet object received.
        assertSame(routed.packet, me.gossipSync.announces[bobCore.peerId])
        // The same announce again is no news: accepted, not new, no change notified.
        assertTrue(me.messageHandler.handleAnnounce(routed))
        assertEquals(listOf(true, false), heard)
        assertEquals(1, changes)
        // The alias lookup returns the announced nickname.
        assertEquals("bob", me.messageHandler.getPeerAlias(bobCore.peerId))
    }

    @Test
    fun aBadSignatureOrClockSkewOverTenMinutesIsRefused() = runBlocking {
        val good = announce(System.currentTimeMillis()).packet
        // The same packet with its signature replaced by 64 bytes that bob never signed.
        val forged = ProtocolPacket(good.version, good.type, good.senderId, good.recipientId, good.timestamp, good.payload,
            ByteArray(64), good.ttl, good.route)
        assertFalse(me.messageHandler.handleAnnounce(PeerAnnounce(forged, bobCore.peerId, null, null, null, null, 0)))
        // 660000 ms is eleven minutes, past the ten-minute bound.
        assertFalse(me.messageHandler.handleAnnounce(announce(System.currentTimeMillis() - 660000)))
        // From ourselves: refused as well.
        assertFalse(me.messageHandler.handleAnnounce(PeerAnnounce(good, me.peerId, null, null, null, null, 0)))
        // None of the three refused announces left a peer entry.
        assertTrue(me.peers.peers.isEmpty())
    }

    @Test
    fun encryptAndDecryptGoThroughThePeersSessionAndGiveNullOnFailure() {
        val bobId = bobCore.peerId
        // Sets up a session between alice and bob under their peer ids; encrypt and decrypt then
        // look the session up by peer id.
        MeshSessionTest.handshake(alice, me.peerId, bob, bobId)
        val sealed = me.messageHandler.encrypt("hi".toByteArray(), bobId)!!
        assertEquals("hi", String(bob.decrypt(sealed, me.peerId).data))
        assertArrayEquals(byteArrayOf(5), me.messageHandler.decrypt(bob.encrypt(byteArrayOf(5), me.peerId), bobId)!!.data)
        // Unreadable ciphertext gives null rather than an exception, and so does encrypting for an
        // id that has no session.
        assertNull(me.messageHandler.decrypt(ByteArray(40), bobId))
        assertNull(me.messageHandler.encrypt(byteArrayOf(1), "0000000000000000"))
    }

    @Test
    fun removePeerDropsItsTimestampRequestGossipAndLink() {
        val id = bobCore.peerId
        // Seeds one piece of each kind of per-peer state for bob: a timestamp, a pending key
        // request holding a job, a gossip announce and a Bluetooth address mapping.
        me.peerTimestamps[id] = 1L
        val job = Job()
        me.keyManager().pendingRequests[id] = StateRequest(job)
        me.gossipSync.trackAnnounce(announce(1).packet)
        me.connectionManager = ConnectionHolder().also { it.connectionManager = BluetoothConnectionManager() }
        me.connectionManager.connectionManager.registry = ConnectionRegistry().also { it.peerIdsByAddress["AA:BB"] = id }
        var changes = 0
        me.peers.listeners.add(Runnable { changes++ })
        // One call clears all four, cancels the pending request's job and notifies peer listeners
        // once.
        me.messageHandler.removePeer(id)
        assertTrue(me.peerTimestamps.isEmpty() && me.keyManager().pendingRequests.isEmpty() && me.gossipSync.announces.isEmpty())
        assertTrue(job.isCancelled)
        assertTrue(me.connectionManager.connectionManager.registry.peerIdsByAddress.isEmpty())
        assertEquals(1, changes)
    }
}

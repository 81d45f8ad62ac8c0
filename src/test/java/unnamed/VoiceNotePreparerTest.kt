/*
 * Prepares a 1024-byte voice note for a peer with an authenticated session and checks the link.
 * The note goes out as three fragment packets addressed to the peer, which reassemble and decrypt
 * back to the file's bytes; once the file is deleted, nothing more is sent.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceNotePreparerTest {
    @Test
    fun aTrustedPeerGetsTheNoteEncryptedSignedAndSentInFragments() = runBlocking {
        val mesh = EncryptionService(RuntimeEnvironment.getApplication())
        val link = AppContextTest().also { it.gattServer() }
        mesh.services.connectionManager.connectionManager = link.link
        val bob = MeshSessionTest.identity(2)
        // The peer ID is the first 16 characters of the fingerprint.
        val bobId = bob.fingerprint.substring(0, 16)
        MeshSessionTest.handshake(mesh.cryptoProvider, mesh.peerId, bob, bobId)
        mesh.services.getPeerRegistry().states[mesh.cryptoProvider.getAuthenticatedSession(bobId)] = PeerStateAuthenticated(0x100)
        val file = File.createTempFile("note", ".bin").also { it.writeBytes(ByteArray(1024) { i -> i.toByte() }) }
        VoiceNotePreparer(mesh, bobId, VoiceNote(file)).prepare()
        val sent = link.sent()
        assertEquals(3, sent.size)
        assertTrue(sent.all { it.type == PacketFragmenter.FRAGMENT && it.recipientId.contentEquals(ResultUtils.peerIdToBytes(bobId)) })
        // Each fragment goes through the fragmenter; the packet from the last one carries the
        // joined payload.
        val joined = sent.map { mesh.services.fragmenter.receiveFragment(it) }.last()
        assertArrayEquals(file.readBytes(), bob.decrypt(joined.payload, mesh.peerId).data)
        // A note whose file is gone sends nothing.
        file.delete()
        VoiceNotePreparer(mesh, bobId, VoiceNote(file)).prepare()
        // Still the three earlier packets.
        assertEquals(3, link.sent().size)
    }
}

/*
 * Handles peer-level operations against a shared AppContext, which is lateinit and so must be
 * assigned before any method runs. Incoming key envelopes are checked against the peer id and a
 * 32-byte signing key that is not all zeros, then passed to the key manager's trust policy, and
 * they may trigger a key reply. Announces pass through clock-skew, signature and key-conflict
 * checks before the peer map is updated and listeners are told. Encryption and decryption delegate
 * to the context's crypto engine and return null on any failure. Peer removal tears down the
 * pending request, gossip state, connections and the change notification.
 */
package unnamed

import android.util.Log
import java.util.Arrays
import kotlinx.coroutines.launch

/**
 * Peer-level message operations: encryption, announce verification and
 * bookkeeping of peer keys.
 */
class PeerMessageHandler {

    lateinit var context: AppContext

    /**
     * Does nothing unless the envelope's noise key matches peerId and its signing key is 32 bytes.
     * The noise key is copied first, so the fingerprint and the job work on their own array.
     */
    fun processPacket(peerId: String, other: PeerAddress, payload: PeerEnvelope) {
        val signingKey = payload.signingKey
        val manager = context.keyManager()
        val noiseKey = payload.noiseKey
        val packetPayload: ByteArray = Arrays.copyOf(noiseKey, noiseKey.size)
        if (ByteUtils.matchesPeerId(packetPayload, peerId) && signingKey.copyOf().size == 32) {
            // Only proceeds once, and only when the signing key is not all zeros
            for (b in signingKey.copyOf()) {
                if (b.toInt() == 0) {
                    continue
                }
                val nodeId = PeerRegistry.fingerprintOf(packetPayload)
                val confirmed = FlowTracker()
                val reply = ByteUtils2()
                val policy = manager.trustPolicy
                // The job carries everything the trust policy gets. confirmed and reply are fresh
                // holders that this method reads only after evaluate returns.
                val job = EnvelopeJob()
                job.handler = this
                job.manager = manager
                job.peerId = peerId
                job.fingerprint = nodeId
                job.envelope = payload
                job.identity = other
                job.confirmed = confirmed
                job.reply = reply
                job.keyBytes = packetPayload
                // A false verdict ends processing without touching the session tracker.
                if (!(policy.evaluate(peerId, payload, job) as Boolean)) {
                    return
                }
                if (confirmed.flag) {
                    // If confirmed is set but reply holds no PeerEnvelope, the method returns
                    // early and again the session is not touched.
                    val envelope = reply.value as PeerEnvelope? ?: return
                    // A failure while sending keys is swallowed, so the session is still touched
                    // below.
                    runCatching {
                        manager.sender.sendKeys(
                            peerId,
                            manager.identity.current(),
                            envelope
                        )
                    }
                }
                manager.sessionTracker.touch(peerId)
                return
            }
        }
    }

    fun addPeer(packet: MeshPacket, peerId: String) {
        context.relay.forward(packet, peerId)
        PacketLog.record(packet, peerId)
    }

    fun decrypt(data: ByteArray, peerId: String): DecryptedPayload? {
        val crypto = context.crypto
        // Any exception, including a failed cast of the engine to CryptoEngine, is logged and
        // becomes null, so null is the only failure signal callers get.
        return try {
            (crypto.engine as CryptoEngine).decrypt(data, peerId)
        } catch (e: Exception) {
            Log.e("SecurityManager", "Failed to decrypt from $peerId: ${e.message}")
            null
        }
    }

    fun encrypt(data: ByteArray, peerId: String): ByteArray? {
        val crypto = context.crypto
        // Same contract as decrypt: null means encryption for this peer failed and the error was
        // only logged.
        return try {
            (crypto.engine as CryptoEngine).encrypt(data, peerId)
        } catch (e: Exception) {
            Log.e("SecurityManager", "Failed to encrypt for $peerId: ${e.message}")
            null
        }
    }

    fun storePeerKeys(peerId: String, noiseKey: ByteArray, signingKey: ByteArray) {
        val i0: AppContext = context
        val manager = i0.keyManager()
        // Keys are stored at most once, and only for a matching noise key and a 32-byte signing
        // key. The break stops after the first non-zero byte, so an all-zero signing key is never
        // stored. Copies of both arrays are stored.
        if (ByteUtils.matchesPeerId(noiseKey, peerId) && signingKey.size == 32) {
            for (b in signingKey) {
                if (b.toInt() != 0) {
                    manager.storeKeys(
                        peerId,
                        PeerEnvelope(Arrays.copyOf(noiseKey, noiseKey.size), Arrays.copyOf(signingKey, signingKey.size))
                    )
                    break
                }
            }
        }
        // The runner is launched on the context scope whether or not the keys were stored.
        i0.scope.launch(block = SyncStateRunner(i0, peerId, null, 22))
    }

    /**
     * Returns null for a peer id absent from peerMap.
     */
    fun getPeerAlias(peerId: String): String? {
        val peers = context.peers
        val peer = peers.peerMap[peerId]
        if (peer != null) {
            return peer.nickname
        }
        return null
    }

    /**
     * Returns true only for an accepted announce, after notifying the announce handler and gossip
     * sync. Every rejection path sets the shared AnnounceRejected object and returns false.
     */
    suspend fun handleAnnounce(routed: RoutedPacket): Boolean {
        val i0: AppContext = context
        val processor = i0.announceProcessor
        val packet = routed.packet
        var peerId = routed.peerId
        if (peerId == null) {
            peerId = "unknown"
        }
        // Announces carrying the local peer id are rejected without further checks.
        val fromSelf = peerId == processor.localPeerId
        val rejected = AnnounceRejected
        val outcome: AnnounceOutcome
        if (!fromSelf) {
            val skew = Math.abs(System.currentTimeMillis() - packet.timestamp)
            // Skew is the absolute gap in milliseconds between now and the packet timestamp. A
            // timestamp 11 minutes behind or ahead gives 660000 and is rejected, while exactly
            // 600000 still passes.
            if (skew > 600000L) {
                Log.w(
                    "MessageHandler",
                    "Ignoring ANNOUNCE from " + peerId.take(8) + " with excessive clock skew (" + skew
                        + "ms > 600000ms)"
                )
                outcome = rejected
            } else {
                val resolver = KeyResolver(5)
                resolver.processor = processor
                val announce = AnnounceParser.parseVerified(packet, peerId, resolver)
                if (announce == null) {
                    Log.w(
                        "MessageHandler",
                        "Rejecting malformed, unbound, or invalidly signed ANNOUNCE from " + peerId.take(8)
                    )
                    outcome = rejected
                } else {
                    val signingKey = announce.signingKey
                    val noiseKey = announce.noiseKey
                    val owner = processor.owner
                    // A signing key already bound to this noise key in the key manager takes
                    // precedence, and a different announced key is rejected. Without an owner this
                    // check is skipped.
                    val knownSigningKey: ByteArray? = if (owner != null) {
                        owner.context.keyManager().findSigningKey(noiseKey)
                    } else {
                        null
                    }
                    if (knownSigningKey != null && !Arrays.equals(knownSigningKey, signingKey)) {
                        Log.w(
                            "MessageHandler",
                            "Rejecting ANNOUNCE Ed key that conflicts with authenticated peer state"
                        )
                        outcome = rejected
                    } else {
                        val owner2 = processor.owner
                        val existing = if (owner2 != null) owner2.context.peers.getPeer(peerId) else null
                        var isNewPeer = false
                        var accept: Boolean
                        val existingKey = existing?.publicKey
                        // An existing record with a different noise key or a different signing key
                        // blocks acceptance. Only a record that exists and holds that key is
                        // compared.
                        if (existingKey != null && !Arrays.equals(existingKey, noiseKey)) {
                            Log.w(
                                "MessageHandler",
                                "Announce key mismatch for " + peerId.take(8) + " - keeping unverified"
                            )
                            accept = false
                        } else {
                            accept = true
                        }
                        val existingSigningKey = existing?.signingKey
                        if (existingSigningKey != null) {
                            if (!Arrays.equals(existingSigningKey, signingKey)) {
                                Log.w(
                                    "MessageHandler",
                                    "Rejecting signing-key replacement for " + peerId.take(8)
                                        + " without authenticated peer-state proof"
                                )
                                accept = false
                            }
                        }
                        if (accept) {
                            val nickname = announce.nickname
                            val owner3 = processor.owner
                            if (owner3 != null) {
                                val info = announce.info
                                val peers = owner3.context.peers
                                val keyCopy = Arrays.copyOf(noiseKey, noiseKey.size)
                                val peerMap = peers.peerMap
                                // The peer map is updated only when an owner exists and the peer
                                // id was present in the packet. For "unknown" the announce can
                                // still be accepted and reported, but isNewPeer stays false.
                                if (peerId != "unknown") {
                                    val now = System.currentTimeMillis()
                                    val previous = peerMap[peerId]
                                    val isFirst = previous == null
                                    val wasVerified = previous != null && previous.verified
                                    val nicknameChanged = previous != null && previous.nickname != nickname
                                    // keyChanged and signingKeyChanged are true when the previous
                                    // record had no such key. On a first sighting every derived
                                    // flag is false, and isFirst alone marks the change.
                                    val keyChanged = if (previous != null) {
                                        val oldKey = previous.publicKey
                                        if (oldKey != null) !Arrays.equals(oldKey, noiseKey) else true
                                    } else {
                                        false
                                    }
                                    val signingKeyChanged = if (previous != null) {
                                        val oldSigningKey = previous.signingKey
                                        if (oldSigningKey != null) !Arrays.equals(oldSigningKey, signingKey) else true
                                    } else {
                                        false
                                    }
                                    val wasInactive = previous != null && !previous.active
                                    val infoChanged = previous != null && previous.info != info
                                    val wasUnconfirmed = previous != null && !previous.confirmed
                                    val flagged = if (previous != null) previous.flagged else false
                                    val storedKey = Arrays.copyOf(keyCopy, keyCopy.size)
                                    // The record is replaced in full, keeping only the flagged
                                    // value from the previous one and stamping the current time.
                                    peerMap[peerId] = PeerRecord(
                                        peerId, nickname, true, flagged, noiseKey, signingKey, true, now, info, true,
                                        storedKey
                                    )
                                    val changed = isFirst || !wasVerified || nicknameChanged || keyChanged ||
                                        signingKeyChanged || wasInactive || infoChanged || wasUnconfirmed
                                    if (isFirst) {
                                        peers.newPeers.add(peerId)
                                        Log.d("PeerManager", "\ud83c\udd95 New verified peer: " + nickname + " (" + peerId + ")")
                                    } else {
                                        Log.d("PeerManager", "\ud83d\udd04 Updated verified peer: " + nickname + " (" + peerId + ")")
                                    }
                                    // Listeners are notified only when something differs. For
                                    // example, a repeat announce with the same nickname, keys and
                                    // info from an active, verified, confirmed peer causes no
                                    // notification.
                                    if (changed) {
                                        peers.notifyChanged()
                                    }
                                    if (isFirst) {
                                        isNewPeer = true
                                    }
                                }
                            }
                            try {
                                // Failures while parsing the payload list or updating the topology
                                // are swallowed, so they do not change the already accepted
                                // outcome.
                                val list = PayloadParser.parseList(packet.payload)
                                TopologyRegistry.Companion.getInstance().updatePeer(peerId, nickname, list, packet.timestamp)
                            } catch (e: Exception) {
                            }
                            Log.d("MessageHandler", "Verified announce from " + peerId + " (" + announce.nickname + ")")
                            val accepted = AnnounceAccepted()
                            accepted.isNewPeer = isNewPeer
                            outcome = accepted
                        } else {
                            outcome = rejected
                        }
                    }
                }
            }
        } else {
            outcome = rejected
        }
        if (outcome !is AnnounceAccepted) {
            return false
        }
        // Handlers learn whether this announce created the peer. Errors from gossip tracking are
        // ignored, and the result stays true.
        i0.handlers.announces.onAnnounce(routed, outcome.isNewPeer)
        try {
            i0.gossipSync.trackAnnounce(routed.packet)
        } catch (e: Exception) {
        }
        return true
    }

    fun removePeer(peerId: String) {
        // Cleanup runs in order: timestamps, then the pending request job cancelled under the key
        // manager's lock, then gossip, connections and change notification. Each of the last three
        // is wrapped on its own, so one failure does not skip the rest.
        this.context.peerTimestamps.remove(peerId)
        val manager = context.keyManager()
        synchronized(manager.lock) {
            val pending = manager.pendingRequests.remove(peerId)
            if (pending != null) {
                val job = pending.job
                job?.cancel(null)
            }
        }
        try {
            context.gossipSync.removePeer(peerId)
        } catch (e: Exception) {
        }
        try {
            context.connections.drop(peerId)
        } catch (e2: Exception) {
        }
        try {
            context.peers.notifyChanged()
        } catch (e3: Exception) {
        }
    }

    /**
     * Hands the message to the context's message handler with no checks of its own.
     */
    fun dispatch(message: Message) {
        this.context.handlers.messages.handle(message)
    }
}

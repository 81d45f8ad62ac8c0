/*
 * Prepares a voice note for sending to the peer named by keyHex. It first polls every 500 ms, for
 * up to 15 s, until the peer is trusted, calling forget on each untrusted pass. It then hashes the
 * note bytes and retries an attempt on the current endpoint for up to 30 s. A ready result becomes
 * a callback run at most once, ending the call. Pending and stale results retry after 500 ms, and
 * a stale result also forgets the key first. Declined, failed or unmatched results end it.
 */
package unnamed

import android.util.Log
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

// Coroutine logic for waiting for trust and prepare
class VoiceNotePreparer(
    private val meshService: EncryptionService,
    private val keyHex: String,
    private val voiceNote: VoiceNote
) {
    suspend fun prepare() {
        
        // Wait for trust
        val connectTimeout = System.currentTimeMillis() + 15000L
        // Timing out here is not treated as failure; preparation continues even if the peer never
        // became trusted.
        while (!meshService.isTrusted(keyHex) && System.currentTimeMillis() < connectTimeout) {
            try {
                meshService.services.forget(keyHex)
            } catch (e: Exception) {
                // Ignore errors during cleanup if any
            }
            kotlinx.coroutines.delay(500L)
        }

        // A null payload ends preparation without any attempt.
        val data = voiceNote.bytes() ?: return
        val controlSha = try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(data)
            val hex = ArrayOps.joinBytes(digest.digest(), BoundedCache(19))
            hex
        } catch (e: Exception) {
            // If hashing throws, the checksum falls back to the byte count in hex; for example,
            // 300 bytes gives "12c".
            data.size.toString(16)
        }

        val attemptTimeout = System.currentTimeMillis() + 30_000L
        
        while (true) {
            if (System.currentTimeMillis() >= attemptTimeout) {
                Log.w("WearMeshService", "private voice note preparation timed out")
                return
            }
            
            // The endpoint is read again on each pass, so a retry uses whatever config holds at
            // that moment.
            val endpointId = meshService.services.config.value
                val sender = ByteArray(8).also {
                    for (i in 0 until 8) it[i] = 0
                }
                // Up to 8 sender bytes parsed from the key's hex pairs
                var idx = 0
                var input = keyHex
                // Each pass consumes two hex characters as one byte; an unparseable pair leaves
                // that byte 0 but still advances. For example, "0aZZ" gives 0x0a, then 0, then
                // stops, and an odd trailing character is ignored.
                while (input.length >= 2 && idx < 8) {
                    val b = input.substring(0, 2).toIntOrNull(16)
                    if (b != null) sender[idx] = b.toByte()
                    input = input.substring(2)
                    idx++
                }
            
            val result = endpointId.attempt(
                keyHex,
                sender,
                voiceNote,
                1
            )
            
            val outcome = when (result) {
                is AttemptDeclined -> OutcomeDeclined()
                AttemptStale -> OutcomeStale
                AttemptPending -> OutcomePending
                is AttemptFailed -> OutcomeFailed().apply { message = result.message }
                is AttemptReady -> {
                    val xfer = result.transfer
                    val fo = TransferManifest(
                        id = xfer.id,
                        checksum = controlSha,
                        chunks = xfer.chunks
                    )
                    val callback = Callback(15).apply {
                        first = meshService.services
                        second = fo
                    }
                    val holder = ImeViewHolder(1).apply {
                        first = callback
                        second = AtomicBoolean(false)
                    }
                    Wrapped().apply { this.holder = holder }
                }
                else -> {
                    // A result kind not matched above ends preparation after
                    // Errors.noWhenBranch().
                    Errors.noWhenBranch()
                    return
                }
            }

            if (outcome is Wrapped) {
                val holder = outcome.holder
                // compareAndSet lets only the first caller flip the flag, so the callback runs at
                // most once for this holder.
                if ((holder.second as AtomicBoolean).compareAndSet(false, true)) {
                    (holder.first as Callback).run()
                }
                return
            }

            // Only pending and stale outcomes are retried; everything else is logged and ends
            // preparation.
            val isRetry = outcome == OutcomePending || outcome == OutcomeStale
            
            if (isRetry) {
                if (outcome == OutcomeStale) {
                    try {
                        meshService.services.forget(keyHex)
                    } catch (e: Exception) {
                    }
                }
                kotlinx.coroutines.delay(500L)
            } else {
                Log.w("WearMeshService", "private voice note preparation failed: $outcome")
                return
            }
        }
    }
}

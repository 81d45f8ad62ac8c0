/*
 * Runs delayed cleanup of one SlotTable entry, as a two-argument suspend lambda whose kind picks
 * one of two jobs. Kind 0 waits 550 through Delays.delay. Then, under the table lock, it folds the
 * lowest pending index into the entry's lastIndex and skipped count, clears the timer, flushes the
 * entry and removes it once lastIndex has passed its limit. Any other kind waits 3000 and then
 * removes the entry outright. The entry is looked up by key only after the wait, so one removed in
 * the meantime is skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayedRemovalTask(
    val cache: SlotTable,
    val key: SlotKey,
    continuation: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), BiCallback {
    /**
     * 0 before the delay and 1 once the delay has been requested; any other value fails as a
     * resume before invoke.
     */
    var state: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as DelayedRemovalTask).invokeSuspend(Result.success(Unit))

    /**
     * Any kind other than 0 becomes 1, and invokeSuspend sends every non-zero kind down the same
     * removal branch.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> DelayedRemovalTask(cache, key, continuation, 0)
            else -> DelayedRemovalTask(cache, key, continuation, 1)
        }
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state == 1) {
                        value.getOrThrow()
                    } else {
                        SuspendErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    value.getOrThrow()
                    this.state = 1
                    if (Delays.delay(550L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Locking on cache serializes this read-modify-write of the entry with other code
                // synchronized on the same table.
                synchronized(cache) {
                    val slotIndex = cache.entries[key]
                    if (slotIndex != null) {
                        val firstIndex = slotIndex.pending.firstKey()
                        if (firstIndex != null) {
                            val index = firstIndex.toInt()
                            // Distance from the last index, on 16-bit wraparound
                            val numCoils = (index - slotIndex.lastIndex) and 0xFFFF
                            // For example, lastIndex 65530 and index 4 give (4 - 65530) and 0xFFFF
                            // = 10, so 10 is added to skipped. Index 5 after lastIndex 10 gives
                            // 65531, which is treated as a step backwards and not added, and an
                            // equal index gives 0.
                            if (1 <= numCoils && numCoils < 32768) {
                                slotIndex.skipped += numCoils
                            }
                            // lastIndex moves to the pending index even when the step was not
                            // counted.
                            slotIndex.lastIndex = index
                        }
                        slotIndex.timer = null
                        cache.flush(slotIndex)
                        val lockedAtTick = slotIndex.limit
                        // Without a limit the entry is kept after flushing, and an entry whose
                        // lastIndex equals the limit is also kept.
                        if (lockedAtTick != null && slotIndex.lastIndex > lockedAtTick) {
                            cache.remove(slotIndex)
                        }
                    }
                }
                return Unit
            }
            else -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state == 1) {
                        value.getOrThrow()
                    } else {
                        SuspendErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    value.getOrThrow()
                    this.state = 1
                    if (Delays.delay(3000L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                synchronized(cache) {
                    val slotIndex = cache.entries[key]
                    if (slotIndex != null) {
                        cache.remove(slotIndex)
                    }
                }
                return Unit
            }
        }
    }
}

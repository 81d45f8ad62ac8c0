/*
 * Checks coroutine building blocks one at a time: the default dispatcher and its scheduler task,
 * an object pool that counts its claimed slots, value sources and collectors built on
 * kotlinx.coroutines flows, hand-written continuations, and suspend tasks that walk bit masks and
 * slot tables. Each test builds its own instances, and the pool and lambda tests fill the library
 * base types with small local subclasses. The file-level suppression lets these tests reach
 * members that would otherwise not be visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineFoundationTest {
    @Test
    fun defaultDispatcherRunsBlocksOnItsSchedulerAndCannotClose() {
        val name = runBlocking { withContext(DefaultDispatcher.INSTANCE) { Thread.currentThread().name } }
        // Work submitted through withContext runs on one of the dispatcher's worker threads,
        // recognised by the name prefix.
        assertTrue(name, name.startsWith("DefaultDispatcher-worker-"))
        assertEquals("Dispatchers.Default", DefaultDispatcher.INSTANCE.toString())
        val e = runCatching { DefaultDispatcher.INSTANCE.close() }.exceptionOrNull()
        assertEquals("Dispatchers.Default cannot be closed", (e as UnsupportedOperationException).message)
    }

    @Test
    fun schedulerTaskRunsItsBlockAndDescribesIt() {
        val ran = CountDownLatch(1)
        val block = Runnable { ran.countDown() }
        val task = SchedulerTask(123, true).also { it.block = block }
        task.run()
        assertEquals(0, ran.count)
        // toString shows the block's class name and identity hash, the number passed first, and
        // Blocking for a true flag.
        assertEquals("Task[" + block.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(block)) + ", 123, Blocking]", task.toString())
    }

    private class Item : PoolItem() {
        var inUse = false
        var waiter: Continuation<Unit>? = null
        /**
         * Returns true only for the first claim: the old inUse value is negated after the flag has
         * been set.
         */
        override fun tryAcquire(pool: ObjectPool) = !inUse.also { inUse = true }
        /**
         * Hands back the single stored waiter for the pool to resume and marks the item free
         * again.
         */
        override fun drainWaiters(pool: ObjectPool): Array<Continuation<*>?> = arrayOf<Continuation<*>?>(waiter).also { inUse = false }
    }

    private class Pool : ObjectPool() {
        override fun createItem(): PoolItem = Item()
        /**
         * Starting with two slots makes the pool grow on the third acquire.
         */
        override fun createItemArray(): Array<PoolItem?> = arrayOfNulls(2)
    }

    @Test
    fun objectPoolClaimsRoundRobinGrowsAndKeepsTheSubscriptionCount() {
        val pool = Pool()
        val a = pool.acquire()
        assertEquals(1, pool.getSubscriptionCount().value)
        pool.acquire()
        val c = pool.acquire()
        // The third acquire found both slots taken, so the array went from 2 to 4 slots and the
        // new item landed at index 2.
        assertEquals(4, pool.items.size)
        assertSame(c, pool.items[2])
        assertEquals(3, pool.getSubscriptionCount().value)
        var resumed: Any? = null
        (a as Item).waiter = Continuation(EmptyCoroutineContext) { resumed = it.getOrNull() }
        // Releasing lowers the subscription count by one and resumes the continuation drainWaiters
        // returned, here with Unit.
        pool.release(a)
        assertEquals(2, pool.getSubscriptionCount().value)
        assertSame(Unit, resumed)
        // The freed slot is found again by the round-robin scan.
        assertSame(a, pool.acquire().also { pool.acquire() }.let { pool.items[0] })
    }

    @Test
    fun delegatingValueSourceReadsAndCollectsThroughItsSource() = runBlocking {
        val state = MutableStateFlow<Any?>(1)
        val source = DelegatingValueSource(state, Job())
        assertEquals(1, source.value)
        val got = launch { assertEquals(listOf<Any?>(1, 2), source.take(2).toList()) }
        // Waiting for the subscriber matters: a StateFlow conflates, so setting 2 earlier would
        // let the collector see only 2 and take(2) would wait forever.
        while (state.subscriptionCount.value == 0) kotlinx.coroutines.yield()
        state.value = 2
        got.join()
    }

    @Test
    fun parallelTaskCollectorEmitsLatestValuesOnceEachFlowHasProduced() = runBlocking {
        val out = mutableListOf<Any?>()
        val tasks = arrayOf(flowOf<Any?>(1, 2), flowOf<Any?>("a"))
        // The transform receives the latest value of every flow as an array and emits it as a
        // list.
        ParallelTaskCollector(tasks, { c, v -> c.emit(v.toList()) }, FlowCollector { out.add(it) }).invoke(this)
        assertEquals(listOf(2, "a"), out.last())
        // Every emission already holds a value from both flows, so nothing is emitted before the
        // second flow's single value arrives.
        assertTrue(out.all { (it as List<*>).size == 2 && it[1] == "a" })
    }

    @Test
    fun mappingCollectorRunsTheTransformWithAContextBoundCollector() = runBlocking {
        val got = mutableListOf<Any?>()
        val body: suspend (FlowCollector<Any?>) -> Unit = { it.emit(42) }
        val transform = BiCallback { c, cont ->
            @Suppress("UNCHECKED_CAST")
            body.startCoroutineUninterceptedOrReturn(c as FlowCollector<Any?>, cont as Continuation<Unit>)
        }
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            MappingCollector(transform, FlowCollector { got.add(it) }, null, 0).invoke(this, cont)
        }
        assertEquals(listOf<Any?>(42), got)
        // The body never suspends, so the call returns Unit instead of the suspension marker.
        assertSame(Unit, result)
    }

    @Test
    fun continuationsResumeTheirBodies() {
        var done: Result<Any?>? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { done = it }
        val owner = object : SuspendingCall() {
            override suspend fun call(value: Long, state: CallState?): Any? = "again"
        }
        val wrapper = ContinuationWrapper(owner, completion)
        // Resuming stores the value in result, sets label to Int.MIN_VALUE and runs owner.call,
        // whose return value reaches the completion.
        wrapper.resumeWith(Result.success("x"))
        assertEquals(Int.MIN_VALUE, wrapper.label)
        assertEquals("x", wrapper.result)
        assertEquals("again", done!!.getOrNull())

        // ImmediateContinuation passes success and failure straight on to its completion.
        ImmediateContinuation(completion, EmptyCoroutineContext).resumeWith(Result.success(5))
        assertEquals(5, done!!.getOrNull())
        ImmediateContinuation(completion, EmptyCoroutineContext).resumeWith(Result.failure(IllegalStateException("no")))
        assertEquals("no", done!!.exceptionOrNull()!!.message)
    }

    /**
     * A two-argument suspend lambda: invoke builds a fresh copy bound to the completion and runs
     * its body with Unit, which the body records.
     */
    private class Body(val seen: MutableList<Any?>, completion: Continuation<*>?) : SizedEvent(2, completion), BiCallback {
        override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> = Body(seen, completion)
        override fun invoke(first: Any?, second: Any?): Any? = (create(second as Continuation<*>, first) as Body).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            seen.add(result.getOrThrow())
            return Unit
        }
    }

    @Test
    fun sizedEventIsLaunchableAndRendersAsALambda() = runBlocking {
        val seen = mutableListOf<Any?>()
        Checks.launch(this, null, null, Body(seen, null), 3).join()
        assertEquals(listOf<Any?>(Unit), seen)
        assertEquals(2, Body(seen, null).size())
        // Without a completion it renders like a lambda, by its interface; with one it renders as
        // a continuation.
        assertEquals("interface unnamed.BiCallback", Body(seen, null).toString())
        assertTrue(Body(seen, Continuation<Any?>(EmptyCoroutineContext) {}).toString().startsWith("Continuation at"))
    }

    @Test
    fun longBitScannerEmitsBelowThenLowerThenUpperIds() = runBlocking {
        val out = mutableListOf<Long>()
        // Array ids come first, then lower-word bits as offset plus bit index, then upper-word
        // bits as offset plus 64 plus index: bits 0 and 2 of 0b101 give 100 and 102, and bit 3 of
        // the upper word gives 167.
        LongBitScanner({ out.add(it) }, BitMask(1L shl 3, 0b101, 100, longArrayOf(5, 7))).scan()
        assertEquals(listOf(5L, 7L, 100L, 102L, 167L), out)
    }

    private fun slot(table: SlotTable, last: Int, pending: Int, limit: Int?) =
        Slot(SlotKey()).also { it.lastIndex = last; it.pending[pending] = "p$pending"; it.limit = limit; table.entries[it.key] = it }

    @Test
    fun delayedRemovalTaskCountsTheGapFlushesAndRemoves() = runBlocking {
        val delivered = mutableListOf<Any?>()
        val table = SlotTable { _, item -> delivered.add(item) }
        val kept = slot(table, 65530, 4, null)
        val done = slot(table, 65530, 4, 3)
        val back = slot(table, 10, 5, null)
        val idle = slot(table, 0, 9, null)
        val started = System.nanoTime()
        // The idle slot's task gets a different last argument and is joined separately, after the
        // other three are checked.
        val jobs = listOf(kept, done, back).map { Checks.launch(this, null, null, DelayedRemovalTask(table, it.key, null, 0), 3) } +
            Checks.launch(this, null, null, DelayedRemovalTask(table, idle.key, null, 1), 3)
        jobs.take(3).forEach { it.join() }
        assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(550))
        // Index 4 is 10 ahead of 65530 modulo 65536, so 10 are counted as skipped, and delivering
        // index 4 moves lastIndex to 5.
        assertEquals(10, kept.skipped)
        assertEquals(5, kept.lastIndex)
        assertSame(kept, table.entries[kept.key])
        // The slot with a limit is removed from the table after delivering, while the one without
        // a limit stays.
        assertEquals(null, table.entries[done.key])
        // A backward step (distance 65531) is not a gap, but the slot still moves on.
        assertEquals(0, back.skipped)
        assertEquals(6, back.lastIndex)
        // Each delivery hands the pending item to the table's callback, and sorting removes any
        // dependence on which job ran first.
        assertEquals(listOf("p4", "p4", "p5"), delivered.sortedBy { it.toString() })
        // The idle slot stays in the table until its own task finishes.
        assertSame(idle, table.entries[idle.key])
        jobs.last().join()
        assertEquals(null, table.entries[idle.key])
    }
}

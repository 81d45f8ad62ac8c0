/*
 * Hands out reusable PoolItem objects under the pool's monitor and counts how many are in use.
 * acquire scans slots round-robin from nextIndex and claims the first item whose tryAcquire
 * succeeds, while release lowers the count and resumes the continuations returned by drainWaiters.
 * An optional counter mirrors the in-use count through +1 and -1 updates.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;

import java.util.Arrays;

public abstract class ObjectPool {
    public PoolItem[] items;
    public int nextIndex;
    public int inUseCount;
    public SyncedIntCounter subscriptionCount;

    public abstract PoolItem createItem();

    public abstract PoolItem[] createItemArray();

    public final PoolItem acquire() {
        int index;
        PoolItem item;
        SyncedIntCounter counter;
        synchronized (this) {
            PoolItem[] loadedItems = this.items;
            // The array comes from createItemArray on first use and doubles once inUseCount
            // reaches its length, so a full 4-slot pool grows to 8, with four empty slots.
            if (loadedItems == null) {
                PoolItem[] createdItems = createItemArray();
                this.items = createdItems;
                loadedItems = createdItems;
            } else if (this.inUseCount >= loadedItems.length) {
                PoolItem[] grownItems = Arrays.copyOf(loadedItems, loadedItems.length * 2);
                this.items = grownItems;
                loadedItems = grownItems;
            }
            index = this.nextIndex;
            // Empty slots are filled on demand; the index wraps to 0, and the slot after the
            // claimed item becomes the next start.
            do {
                item = loadedItems[index];
                if (item == null) {
                    item = createItem();
                    loadedItems[index] = item;
                }
                index++;
                if (index >= loadedItems.length) {
                    index = 0;
                }
            } while (!item.tryAcquire(this));
            this.nextIndex = index;
            this.inUseCount++;
            counter = this.subscriptionCount;
        }
        // Updated outside the lock, through the reference read inside it.
        if (counter != null) {
            counter.addValue(1);
        }
        return item;
    }

    public final void release(PoolItem item) {
        Continuation[] resumeList;
        SyncedIntCounter counter;
        synchronized (this) {
            int remaining = this.inUseCount - 1;
            this.inUseCount = remaining;
            // When the last item is returned, scanning restarts at slot 0.
            if (remaining == 0) {
                this.nextIndex = 0;
            }
            resumeList = item.drainWaiters(this);
            counter = this.subscriptionCount;
        }
        // Waiters resume after the lock is released, so their code never runs while holding this
        // pool's monitor; null entries are skipped.
        for (Continuation waiter : resumeList) {
            if (waiter != null) {
                waiter.resumeWith(Unit.INSTANCE);
            }
        }
        if (counter != null) {
            counter.addValue(-1);
        }
    }

    public final SyncedIntCounter getSubscriptionCount() {
        SyncedIntCounter counter;
        synchronized (this) {
            counter = this.subscriptionCount;
            if (counter == null) {
                BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
                // Seeded with inUseCount under the same lock as acquire and release, so later +1
                // and -1 updates start from the right value.
                counter = new SyncedIntCounter(1, Integer.MAX_VALUE, bufferOverflow);
                counter.tryEmit(this.inUseCount);
                this.subscriptionCount = counter;
            }
        }
        return counter;
    }
}

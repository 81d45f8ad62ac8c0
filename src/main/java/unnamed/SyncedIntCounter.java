/*
 * Integer accumulator over a circular buffer: the newest element is the current value, and adding
 * emits that value plus a delta. Both steps lock this instance, so a read and an add cannot
 * interleave.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class SyncedIntCounter extends CircularBuffer implements ValueSource {
    @Override // unnamed.ValueHolder
    public final Object getValue() {
        Object lastElement;
        synchronized (this) {
            Object[] buffer = this.buffer;
            // The index simplifies to head plus size minus one, masked to wrap. With head 5, size
            // 3 and length 8 it gives slot 7. The mask assumes a power-of-two length.
            lastElement = ((Number) buffer[(int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return lastElement;
    }

    public final void addValue(int i) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            // Holding the lock across the read and the emit keeps concurrent adds from losing
            // increments.
            tryEmit(((Number) buffer[(int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue() + i);
        }
    }

    public SyncedIntCounter(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }
}

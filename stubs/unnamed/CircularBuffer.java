package unnamed;
// Stands in for kotlinx.coroutines' SharedFlowImpl buffer.

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Stand-in for kotlinx.coroutines' SharedFlowImpl buffer while no collector is subscribed: a power-of-two
 * ring from head, keeping the last `replay` values (tryEmit never suspends then).
 */
public class CircularBuffer {
    public Object[] buffer;
    public long replayIndex;
    public int bufferSize;
    private long head;
    private final int replay;

    public CircularBuffer(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
    }

    public final long head() {
        return head;
    }

    public final synchronized boolean tryEmit(Object value) {
        if (replay == 0) {
            return true;
        }
        if (buffer == null || bufferSize >= buffer.length) {
            Object[] grown = new Object[buffer == null ? 2 : buffer.length * 2];
            for (int i = 0; i < bufferSize; i++) {
                grown[(int) (head + i) & grown.length - 1] = buffer[(int) (head + i) & buffer.length - 1];
            }
            buffer = grown;
        }
        buffer[(int) (head + bufferSize) & buffer.length - 1] = value;
        bufferSize++;
        if (bufferSize > replay) {
            buffer[(int) head & buffer.length - 1] = null;
            head++;
            bufferSize--;
        }
        replayIndex = head + bufferSize - Math.min(replay, bufferSize);
        return true;
    }
}

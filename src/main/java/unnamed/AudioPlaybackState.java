/** One live push-to-talk playback: the frames still to decode, end of stream, stopped, and when it began. */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioPlaybackState {
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public final AtomicBoolean endOfStream = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public long startTime = System.currentTimeMillis();
}

/** One live push-to-talk playback: the frames still to decode, end of stream, stopped, and when it began. */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioPlaybackState {
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public final AtomicBoolean endOfStream = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public long startTime = System.currentTimeMillis();

    /** A whole voice note's AAC frames, each taken from its ADTS header (which gives the frame's length), the stream ended. */
    public static AudioPlaybackState ofNote(byte[] note) {
        AudioPlaybackState state = new AudioPlaybackState();
        for (int at = 0, length; at + 7 <= note.length; at += length) {
            int header = (note[at + 1] & 1) == 1 ? 7 : 9;
            length = (note[at + 3] & 3) << 11 | (note[at + 4] & 0xFF) << 3 | (note[at + 5] & 0xFF) >> 5;
            if (length <= header) {
                break;
            }
            state.queue.add(Arrays.copyOfRange(note, at + header, Math.min(note.length, at + length)));
        }
        state.endOfStream.set(true);
        return state;
    }
}

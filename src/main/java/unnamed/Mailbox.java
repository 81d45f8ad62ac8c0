package unnamed;

import android.content.Context;

/** The watch's inbox for the local peer; listener is told of arrivals. */
public final class Mailbox {
    public Object listener;

    public Mailbox(Context context, String peerId, PacketFragmenter fragmenter) {
    }
}

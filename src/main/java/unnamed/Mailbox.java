package unnamed;

import android.content.Context;

/** The watch's inbox for the local peer: shares the bridge's fragmenter; listener is told of arrivals. */
public final class Mailbox {
    public final Context context;
    public final String peerId;
    public final PacketFragmenter fragmenter;
    public Object listener;

    public Mailbox(Context context, String peerId, PacketFragmenter fragmenter) {
        this.context = context;
        this.peerId = peerId;
        this.fragmenter = fragmenter;
    }
}

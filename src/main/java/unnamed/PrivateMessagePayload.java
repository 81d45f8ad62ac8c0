package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A private chat message before encryption: TLV tag 0 the message id, tag 1 the text. */
public final class PrivateMessagePayload {
    public final String messageId;
    public final String content;

    public PrivateMessagePayload(String messageId, String content) {
        this.messageId = messageId;
        this.content = content;
    }

    /** Null when a field does not fit its one-byte length. */
    public byte[] encode() {
        byte[] id = messageId.getBytes(StandardCharsets.UTF_8);
        byte[] text = content.getBytes(StandardCharsets.UTF_8);
        if (id.length > 255 || text.length > 255) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(id.length);
        out.writeBytes(id);
        out.write(1);
        out.write(text.length);
        out.writeBytes(text);
        return out.toByteArray();
    }
}

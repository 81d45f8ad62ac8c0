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

    /** Reads the TLV back from data[from..]; null when a field is cut short or a tag is missing. */
    public static PrivateMessagePayload decode(byte[] data, int from) {
        String id = null;
        String text = null;
        for (int i = from; i + 2 <= data.length; ) {
            int end = i + 2 + (data[i + 1] & 255);
            if (end > data.length) {
                return null;
            }
            String value = new String(data, i + 2, end - i - 2, StandardCharsets.UTF_8);
            if (data[i] == 0) {
                id = value;
            } else if (data[i] == 1) {
                text = value;
            }
            i = end;
        }
        return id == null || text == null ? null : new PrivateMessagePayload(id, text);
    }
}

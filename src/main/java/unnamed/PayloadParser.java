package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The announcement's neighbour list: TLV tag 4 holding 8-byte peer ids. */
public final class PayloadParser {
    public static final int NEIGHBOURS = 4;

    public static byte[] encodeList(List<String> ids) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(NEIGHBOURS);
        out.write(ids.size() * 8);
        for (String id : ids) {
            out.writeBytes(ResultUtils.peerIdToBytes(id));
        }
        return out.toByteArray();
    }

    /** The neighbour ids (hex) found in an announcement payload; empty when it has none. */
    public static List<String> parseList(byte[] payload) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i + 2 <= payload.length; i += 2 + (payload[i + 1] & 255)) {
            int len = payload[i + 1] & 255;
            if (payload[i] == NEIGHBOURS && i + 2 + len <= payload.length) {
                for (int j = 0; j + 8 <= len; j += 8) {
                    ids.add(HexUtils.toHex(Arrays.copyOfRange(payload, i + 2 + j, i + 10 + j)));
                }
            }
        }
        return ids;
    }
}

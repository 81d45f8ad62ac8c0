package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads a signed announcement back into AnnouncementInfo. */
public final class AnnounceParser {
    /**
     * Null when the TLV is cut short, a key is not 32 bytes, the noise key's fingerprint does not
     * start with the sender id, or the packet is not signed by the announced signing key.
     */
    public static AnnouncementInfo parseVerified(ProtocolPacket packet, String peerId, Object resolver) {
        byte[] p = packet.payload;
        String nickname = null;
        byte[] noiseKey = null;
        byte[] signingKey = null;
        AnnouncementExtra extra = null;
        List<TlvField> fields = new ArrayList<>();
        for (int i = 0; i < p.length; ) {
            if (i + 2 > p.length || i + 2 + (p[i + 1] & 255) > p.length) {
                return null;
            }
            int type = p[i] & 255;
            byte[] value = Arrays.copyOfRange(p, i + 2, i + 2 + (p[i + 1] & 255));
            i += 2 + value.length;
            if (type == 1) {
                nickname = new String(value, StandardCharsets.UTF_8);
            } else if (type == 2) {
                noiseKey = value;
            } else if (type == 3) {
                signingKey = value;
            } else if (type == 5) {
                extra = new AnnouncementExtra(value);
            } else if (type != PayloadParser.NEIGHBOURS) {
                fields.add(new TlvField(type, value));
            }
        }
        if (nickname == null || noiseKey == null || noiseKey.length != 32 || signingKey == null || signingKey.length != 32
                || !ByteUtils.matchesPeerId(noiseKey, HexUtils.toHex(packet.senderId))
                || !SigningPublicKey.verify(signingKey, packet.getPayload(), packet.signature)) {
            return null;
        }
        return new AnnouncementInfo(nickname, noiseKey, signingKey, extra, fields);
    }
}

/*
 * Decodes a bech32 string: splits it at its last '1' into prefix and data, maps each data
 * character to its 5-bit value, checks the checksum with polymod, then regroups the data values,
 * less the 6 checksum values, into bytes returned as hex.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** Bech32 keys (a Nostr "npub1..."): decode gives the key as lowercase hex. */
public final class KeyEncoding {
    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    public static String decode(String bech32) {
        String s = bech32.toLowerCase();
        int sep = s.lastIndexOf('1');
        // The prefix needs at least one char and the data at least 6 chars; "a1" plus 6 chars
        // gives sep 1, length 8, which passes.
        if (sep < 1 || sep + 7 > s.length()) {
            throw new IllegalArgumentException("Invalid bech32: " + bech32);
        }
        int[] values = new int[s.length() - sep - 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = CHARSET.indexOf(s.charAt(sep + 1 + i));
            if (values[i] < 0) {
                throw new IllegalArgumentException("Invalid bech32 character in " + bech32);
            }
        }
        // Only a string whose expanded prefix and data leave the residue 1 is accepted.
        if (polymod(s.substring(0, sep), values) != 1) {
            throw new IllegalArgumentException("Invalid bech32 checksum: " + bech32);
        }
        // The data part is 5-bit groups (less the 6 checksum groups), regrouped into bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int acc = 0, bits = 0;
        for (int i = 0; i < values.length - 6; i++) {
            acc = (acc << 5) | values[i];
            bits += 5;
            // Bits left under 8 at the end are dropped: 52 data values give 260 bits, so 32 bytes
            // with 4 bits unused.
            if (bits >= 8) {
                bits -= 8;
                out.write((acc >> bits) & 0xff);
            }
        }
        return HexUtils.toHex(out.toByteArray());
    }

    private static int polymod(String hrp, int[] data) {
        int[] gen = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        // The prefix expands to each char's high bits, a zero, then each char's low five bits,
        // followed by the data values.
        int[] expanded = new int[hrp.length() * 2 + 1 + data.length];
        for (int i = 0; i < hrp.length(); i++) {
            expanded[i] = hrp.charAt(i) >> 5;
            expanded[hrp.length() + 1 + i] = hrp.charAt(i) & 31;
        }
        System.arraycopy(data, 0, expanded, hrp.length() * 2 + 1, data.length);
        for (int v : expanded) {
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ v;
            for (int i = 0; i < 5; i++) {
                if (((top >> i) & 1) != 0) {
                    chk ^= gen[i];
                }
            }
        }
        return chk;
    }
}

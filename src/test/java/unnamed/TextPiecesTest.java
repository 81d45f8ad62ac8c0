/*
 * Checks three small helpers and a retry record: a Writer appending to a caller's StringBuilder,
 * indent trimming, byte-array keys ordered by length and then by signed bytes, and a connection
 * attempt that expires ten seconds after its last try.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TextPiecesTest {
    @Test
    public void writerAppendsToTheCallersBuilder() throws Exception {
        StringBuilder sb = new StringBuilder();
        StringBuilderWriter writer = new StringBuilderWriter(sb);
        writer.write("hello world".toCharArray(), 6, 5);
        writer.write(' ');
        // The String overload takes offset and length, so 1 and 3 give bcd; append takes start and
        // end, so 1 and 2 give y.
        writer.write("abcdef", 1, 3);
        writer.append("!");
        writer.append("xyz", 1, 2);
        assertEquals("world bcd!y", sb.toString());
        // A second array is read afresh, not from the first one's cached text.
        assertEquals("hello world", writer.charBuffer.toString());
        writer.write("other".toCharArray(), 0, 5);
        assertEquals("other", writer.charBuffer.toString());
    }

    @Test
    public void trimIndentKeepsRelativeIndentAndLineBreaks() {
        // The blank first and last lines go, and the common four-space indent is removed.
        assertEquals("a\n  b", TextIndent.trimIndent("\n    a\n      b\n    "));
        assertEquals("x\n\ny", TextIndent.trimIndent("  x\n\n  y"));
    }

    @Test
    public void byteArrayKeyOrdersByLengthThenSignedBytes() {
        ByteArrayKey short1 = new ByteArrayKey(new byte[] {9});
        ByteArrayKey low = new ByteArrayKey(new byte[] {(byte) 0x80, 1});
        ByteArrayKey high = new ByteArrayKey(new byte[] {1, 1});
        assertTrue(short1.compareTo(high) < 0);
        // 0x80 is -128 as a signed byte, so it sorts below 1.
        assertTrue(low.compareTo(high) < 0);
        assertEquals(0, high.compareTo(new ByteArrayKey(new byte[] {1, 1})));
        assertEquals(high, new ByteArrayKey(new byte[] {1, 1}));
        assertEquals("8001", low.toString());
    }

    @Test
    public void connectionAttemptExpiresAfterTenSeconds() {
        ConnectionAttempt attempt = new ConnectionAttempt();
        attempt.lastAttempt = System.currentTimeMillis() - 5_000;
        assertFalse(attempt.isExpired());
        // 10.5 s stays clear of the limit, so the clock moving between the two reads cannot flip
        // the result.
        attempt.lastAttempt = System.currentTimeMillis() - 10_500;
        assertTrue(attempt.isExpired());
        attempt.attempts = 2;
        assertEquals("ConnectionAttempt(attempts=2, lastAttempt=" + attempt.lastAttempt + ")", attempt.toString());
    }
}

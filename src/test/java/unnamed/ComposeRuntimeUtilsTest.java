/*
 * Exercises the helper functions of ComposeRuntimeUtils, one area per test. The areas are the
 * packet frame codec and envelope parser, ChaCha20 and CMAC block maths, little-endian streams and
 * deflate, and colour-space matrices. Further tests cover runBlocking and flow buffering, saved
 * state handles, clipboard styling, animation spec defaults, modifiers, key events, bitmaps and
 * index checks. The tests run under Robolectric so that Bundle, Parcel, Base64, KeyEvent, Bitmap
 * and ClipData behave as on a device. hex and fill build byte arrays for inputs and expected
 * frames, and INFLATE adapts CompressionUtil.decompress to the callback that decodePacket takes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Annotation;
import android.text.Spanned;
import android.util.Base64;
import android.view.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ComposeRuntimeUtils' jobs, one group of cases each. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimeUtilsTest {
    /**
     * Parses two hex digits per byte; an odd trailing digit is dropped by the integer division.
     */
    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * n bytes, each set to the low 8 bits of v.
     */
    static byte[] fill(int n, int v) {
        byte[] b = new byte[n];
        Arrays.fill(b, (byte) v);
        return b;
    }

    /**
     * Handed to decodePacket to inflate a compressed payload into a buffer of the declared size.
     */
    static final BiCallback INFLATE = (bytes, size) -> CompressionUtil.decompress((byte[]) bytes, (Integer) size);

    @Test
    public void packetCodecWritesTheFrameAndReadsItBack() {
        ProtocolPacket p = new ProtocolPacket((byte) 1, (byte) 4, hex("0102030405060708"), null, 0x0102030405060708L, "hi".getBytes(), null, (byte) 7, null);
        // false leaves the frame unpadded.
        byte[] frame = ComposeRuntimeUtils.encodePacket(p, false);
        // The unpadded frame is 24 bytes long.
        assertArrayEquals(hex("010407010203040506070800000201020304050607086869"), frame);
        ProtocolPacket back = ComposeRuntimeUtils.decodePacket(frame, INFLATE);
        assertEquals(7, back.ttl);
        assertArrayEquals("hi".getBytes(), back.payload);
        assertNull(back.recipientId);
        // Padded: grows to the first block size, each pad byte holding the pad length; the decoder ignores it.
        byte[] padded = ComposeRuntimeUtils.encodePacket(p, true);
        // With padding, the 24-byte frame grows to 256 bytes by adding 232 pad bytes, so the last
        // byte reads 232.
        assertEquals(256, padded.length);
        assertEquals((byte) 232, padded[255]);
        assertArrayEquals("hi".getBytes(), ComposeRuntimeUtils.decodePacket(padded, INFLATE).payload);
    }

    @Test
    public void packetCodecV2CarriesRecipientRouteSignatureAndCompression() {
        // 2000 identical bytes compress well, so this frame carries a compressed payload.
        byte[] payload = fill(2000, 'a');
        ProtocolPacket p = new ProtocolPacket((byte) 2, (byte) 9, hex("0102"), fill(8, 0xff), 5L, payload, fill(64, 3), (byte) 3,
                List.of(fill(8, 9), hex("0808")));
        byte[] frame = ComposeRuntimeUtils.encodePacket(p, false);
        assertEquals(0x0f, frame[11]);
        ProtocolPacket back = ComposeRuntimeUtils.decodePacket(frame, INFLATE);
        assertArrayEquals(payload, back.payload);
        // The two-byte sender id comes back zero-padded to 8 bytes, and route entries are padded
        // the same way.
        assertArrayEquals(hex("0102000000000000"), back.senderId);
        assertArrayEquals(fill(64, 3), back.signature);
        assertEquals(2, back.route.size());
        assertArrayEquals(hex("0808000000000000"), back.route.get(1));
        // A version 1 frame drops the route; too big a version 1 payload is refused.
        ProtocolPacket v1 = new ProtocolPacket((byte) 1, (byte) 9, fill(8, 1), null, 5L, hex("00"), null, (byte) 3, List.of(fill(8, 9)));
        // A version 1 packet given a route still encodes, but without the route, and byte 11 stays
        // 0.
        assertEquals(0, ComposeRuntimeUtils.encodePacket(v1, false)[11]);
        byte[] noise = new byte[70000];
        new java.util.Random(1).nextBytes(noise);
        // 70000 random bytes from a fixed seed hardly compress, so this version 1 payload is too
        // big and encoding returns null.
        assertNull(ComposeRuntimeUtils.encodePacket(new ProtocolPacket((byte) 1, (byte) 1, fill(8, 1), null, 0L, noise, null, (byte) 1, null), false));
    }

    @Test
    public void decodeRefusesBadFrames() {
        byte[] frame = ComposeRuntimeUtils.encodePacket(new ProtocolPacket((byte) 1, (byte) 4, fill(8, 1), null, 1L, "hi".getBytes(), null, (byte) 7, null), false);
        // Cutting the frame to 21 bytes, dropping its last byte, or setting version byte 3 each
        // gives null.
        assertNull(ComposeRuntimeUtils.decodePacket(Arrays.copyOf(frame, 21), INFLATE));
        assertNull(ComposeRuntimeUtils.decodePacket(Arrays.copyOf(frame, frame.length - 1), INFLATE));
        frame[0] = 3;
        assertNull(ComposeRuntimeUtils.decodePacket(frame, INFLATE));
        // A compressed frame whose inflated size is not the declared one gives null.
        byte[] big = ComposeRuntimeUtils.encodePacket(new ProtocolPacket((byte) 1, (byte) 4, fill(8, 1), null, 1L, fill(500, 'b'), null, (byte) 7, null), false);
        // An inflater that returns one byte fewer than requested fails the size check.
        assertNull(ComposeRuntimeUtils.decodePacket(big, (b, n) -> new byte[(Integer) n - 1]));
        // The limiter's semaphore has 40 permits available afterwards, so the failed decode did
        // not keep one.
        assertEquals(40, ((java.util.concurrent.Semaphore) CompressionUtil.LIMITER.semaphore).availablePermits());
    }

    @Test
    public void parseEnvelopeReadsWhatSecurityFunctionBuilds() {
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) (0xa0 + i);
        }
        // Builds the envelope byte by byte: three leading bytes, the two bytes 01 02, five more
        // bytes, then the 32-byte key, 42 bytes in all.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(1);
        out.write(2);
        out.writeBytes(hex("0102"));
        out.write(9);
        out.write(1);
        out.write(7);
        out.write(2);
        out.write(32);
        out.writeBytes(key);
        PeerAddress a = ComposeRuntimeUtils.parseEnvelope(out.toByteArray());
        // The parsed type flags are 513 and the fingerprint is the key bytes unchanged.
        assertEquals(513, a.type.flags);
        assertArrayEquals(key, a.fingerprint);
        byte[] nonCanonical = out.toByteArray();
        // With byte 4 zeroed the encoding is non-canonical, and the parser refuses it.
        nonCanonical[4] = 0;
        assertNull(ComposeRuntimeUtils.parseEnvelope(nonCanonical));
        // Eight 01 bytes, a version byte of 2, and the envelope cut to 40 bytes (dropping the last
        // two key bytes) are each refused.
        assertNull(ComposeRuntimeUtils.parseEnvelope(hex("0101010101010101")));
        byte[] v2 = out.toByteArray();
        v2[0] = 2;
        assertNull(ComposeRuntimeUtils.parseEnvelope(v2));
        assertNull(ComposeRuntimeUtils.parseEnvelope(Arrays.copyOf(out.toByteArray(), 40)));
    }

    @Test
    public void chacha20AndCmacDoublingMatchTheRfcVectors() {
        // quarterRound mixes four words of the array in place at the given indices.
        int[] q = {0x11111111, 0x01020304, 0x9b8d6f43, 0x01234567};
        ComposeRuntimeUtils.quarterRound(q, 0, 1, 2, 3);
        assertArrayEquals(new int[] {0xea2a92f4, 0xcb1cf8ce, 0x4581472e, 0x5881c4bb}, q);
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) i;
        }
        byte[] nonce = hex("000000090000004a00000000");
        int[] in = new int[16];
        // ChaCha20 state: four constant words from the ASCII text, eight little-endian key words,
        // block counter 1 in word 12, then three nonce words.
        in[0] = ComposeRuntimeUtils.packBytesLE('e', 'x', 'p', 'a');
        in[1] = ComposeRuntimeUtils.packBytesLE('n', 'd', ' ', '3');
        in[2] = ComposeRuntimeUtils.packBytesLE('2', '-', 'b', 'y');
        in[3] = ComposeRuntimeUtils.packBytesLE('t', 'e', ' ', 'k');
        for (int i = 0; i < 8; i++) {
            in[4 + i] = ComposeRuntimeUtils.readIntLE(4 * i, key);
        }
        in[12] = 1;
        for (int i = 0; i < 3; i++) {
            in[13 + i] = ComposeRuntimeUtils.readIntLE(4 * i, nonce);
        }
        int[] out = new int[16];
        ComposeRuntimeUtils.chacha20Block(out, in);
        // Spot-checks the first, second and last output words.
        assertEquals(0xe4e7f110, out[0]);
        assertEquals(0x15593bd1, out[1]);
        assertEquals(0x4e3c50a2, out[15]);
        // The expected values fit a one-bit left shift across the 16 bytes. For example, 0x7d
        // becomes 0xfb because the top bit of 0xf7 carries in. Because 0x7d's top bit is clear,
        // nothing is folded into the last byte, 0x6f shifting to 0xde. On the second doubling
        // 0xfb's top bit is set, so the last byte becomes 0xbc xor 0x87, which is 0x3b.
        byte[] k1 = ComposeRuntimeUtils.gfDouble(hex("7df76b0c1ab899b33e42f047b91b546f"));
        assertArrayEquals(hex("fbeed618357133667c85e08f7236a8de"), k1);
        assertArrayEquals(hex("f7ddac306ae266ccf90bc11ee46d513b"), ComposeRuntimeUtils.gfDouble(k1));
        // Doubling needs a 16-byte block; 15 bytes are refused.
        assertThrows(IllegalArgumentException.class, () -> ComposeRuntimeUtils.gfDouble(new byte[15]));
    }

    @Test
    public void littleEndianStreamsAndDeflate() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x1234 written as two bytes is 34 12; writeUnsignedShort keeps only the low 16 bits of
        // 0x12345, giving 45 23.
        ComposeRuntimeUtils.writeLittleEndian(out, 0x1234, 2);
        ComposeRuntimeUtils.writeUnsignedShort(out, 0x12345);
        assertArrayEquals(hex("34124523"), out.toByteArray());
        // Reading the four bytes back little-endian gives 0x23451234.
        assertEquals(0x2345_1234L, ComposeRuntimeUtils.readLittleEndianLong(new ByteArrayInputStream(out.toByteArray()), 4));
        // Asking for 3 bytes from a 2-byte stream throws with this message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> ComposeRuntimeUtils.readExactly(new ByteArrayInputStream(new byte[2]), 3));
        assertEquals("Not enough bytes to read: 3", e.getMessage());
        byte[] text = "hello hello hello hello hello hello ".getBytes();
        // The repeated text compresses, so inflating must restore the full length.
        byte[] z = ComposeRuntimeUtils.compressDeflate(text);
        File f = File.createTempFile("deflate", ".bin");
        Files.write(f.toPath(), z);
        try (FileInputStream in = new FileInputStream(f)) {
            assertArrayEquals(text, ComposeRuntimeUtils.inflateBytes(in, z.length, text.length));
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // Claiming 5 more compressed bytes than the file holds throws IllegalStateException.
            assertThrows(IllegalStateException.class, () -> ComposeRuntimeUtils.inflateBytes(in, z.length + 5, text.length));
        }
    }

    /**
     * The sRGB-to-XYZ matrix stored column by column, and the D65 white point as xy chromaticity.
     */
    static final float[] SRGB_TO_XYZ = {0.4124f, 0.2126f, 0.0193f, 0.3576f, 0.7152f, 0.1192f, 0.1805f, 0.0722f, 0.9505f};
    static final WhitePointValue D65 = new WhitePointValue(0.31271f, 0.32902f);

    @Test
    public void colourSpaceMaths() {
        // The inverse of diag(2, 4, 8) is diag(0.5, 0.25, 0.125), and index 8 is its last diagonal
        // entry.
        float[] inv = ComposeRuntimeUtils.invert3x3(new float[] {2, 0, 0, 0, 4, 0, 0, 0, 8});
        assertEquals(0.125f, inv[8], 1e-6);
        // A matrix times its inverse gives the identity within 1e-5.
        float[] id = ComposeRuntimeUtils.multiplyMatrix3x3(SRGB_TO_XYZ, ComposeRuntimeUtils.invert3x3(SRGB_TO_XYZ));
        assertEquals(1f, id[0], 1e-5);
        assertEquals(0f, id[3], 1e-5);
        // Adapts from D65 to D50 with the matrix held in ValueHolder.DEFAULT and spot-checks three
        // entries.
        float[] bradford = ComposeRuntimeUtils.chromaticAdaptation((float[]) ValueHolder.DEFAULT.value, D65.toXyz(), CommonUtils.D50.toXyz());
        assertEquals(1.0479f, bradford[0], 1e-3);
        assertEquals(0.0229f, bradford[3], 1e-3);
        assertEquals(0.7521f, bradford[8], 1e-3);
        RgbSpace srgb = new RgbSpace("sRGB", null, D65, SRGB_TO_XYZ, null, null, 0f, 1f, null, 0);
        // Re-expresses the space against D50; a space already at D50 is returned as the same
        // object.
        RgbSpace d50 = (RgbSpace) ComposeRuntimeUtils.adaptToD50(srgb);
        assertEquals(0.4360f, d50.toXyz[0], 2e-3);
        assertEquals(0.7169f, d50.toXyz[4], 2e-3);
        assertSame(d50, ComposeRuntimeUtils.adaptToD50(d50));
        // A space connected to itself uses the identity connector; sRGB to its D50 form gives a
        // transform whose first entries are about 1 and 0.
        assertTrue(ComposeRuntimeUtils.connectColorSpaces(srgb, srgb) instanceof IdentityConnector);
        float[] t = ((RgbConnectorImpl) ComposeRuntimeUtils.connectColorSpaces(srgb, d50)).transform;
        assertEquals(1f, t[0], 2e-3);
        assertEquals(0f, t[1], 2e-3);
    }

    @Test
    public void runBlockingReturnsTheResultAndRethrowsUnwrapped() {
        // A block that returns at once hands its value straight back.
        assertEquals(42, ComposeRuntimeUtils.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> 42));
        IOException thrown = new IOException("x");
        try {
            // The RuntimeException thrown by the block reaches the caller as is, with the
            // IOException still its cause.
            ComposeRuntimeUtils.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
                throw new RuntimeException(thrown);
            });
            fail();
        } catch (RuntimeException e) {
            assertSame(thrown, e.getCause());
        }
        // A block that suspends on a delay is serviced by the thread's loop.
        Object r = ComposeRuntimeUtils.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                kotlinx.coroutines.DelayKt.delay(20, (kotlin.coroutines.Continuation<? super kotlin.Unit>) cont));
        assertEquals(kotlin.Unit.INSTANCE, r);
    }

    @Test
    public void runBlockingRunsItsBlockOnTheCallerEachTime() {
        for (int i = 0; i < 2; i++) {
            // Run twice to show that the block runs on the calling thread on every call, not only
            // the first.
            assertSame(Thread.currentThread(), ComposeRuntimeUtils.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> Thread.currentThread()));
        }
    }

    @Test
    public void bufferFusesWithTheChannelFlow() {
        // A flow over 1 and 2 with channel capacity 4 that suspends on overflow.
        ChannelFlowBase flow = new ChannelFlowBase(FlowKt.flowOf(1, 2), EmptyCoroutineContext.INSTANCE, 4, BufferOverflow.SUSPEND);
        // A buffer of 16 fuses with the existing 4 into one flow of capacity 20 instead of adding
        // a second buffer.
        assertEquals(20, ((ChannelFlowBase) ComposeRuntimeUtils.withBufferSize(flow, 16)).capacity);
        // -1 asks for conflation: capacity 0, dropping the oldest value.
        ChannelFlowBase conflated = (ChannelFlowBase) ComposeRuntimeUtils.withBufferSize(flow, -1);
        assertEquals(0, conflated.capacity);
        assertEquals(BufferOverflow.DROP_OLDEST, conflated.onBufferOverflow);
        // -2 returns the flow itself, MAX_VALUE stays MAX_VALUE instead of overflowing when added
        // to 4, and -5 is refused.
        assertSame(flow, ComposeRuntimeUtils.withBufferSize(flow, -2));
        assertEquals(Integer.MAX_VALUE, ((ChannelFlowBase) ComposeRuntimeUtils.withBufferSize(flow, Integer.MAX_VALUE)).capacity);
        assertThrows(IllegalArgumentException.class, () -> ComposeRuntimeUtils.withBufferSize(flow, -5));
        // Collecting the fused flow still yields 1 then 2.
        Object list = ComposeRuntimeUtils.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toList(ComposeRuntimeUtils.withBufferSize(flow, 16), new java.util.ArrayList<>(), (kotlin.coroutines.Continuation) cont));
        assertEquals(List.of(1, 2), list);
    }

    /**
     * Concrete activity subclass so that Robolectric can build it.
     */
    public static class HostActivity extends ActivityHelper {
    }

    @Test
    public void savedStateHandlesComeFromTheRestoredStateOnce() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).get();
        MutableExtras extras = new MutableExtras(ExtrasKeys.EMPTY);
        extras.map.put(ComposeRuntimeUtils.SAVED_STATE_REGISTRY_OWNER_KEY, activity);
        extras.map.put(ComposeRuntimeUtils.VIEW_MODEL_STORE_OWNER_KEY, activity);
        extras.map.put(ValueHolder.KEY, "k");
        // With no provider registered, creating a handle fails with a message naming
        // enableSavedStateHandles().
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> ComposeRuntimeUtils.createSavedStateHandle(extras));
        assertTrue(e.getMessage().startsWith("enableSavedStateHandles()"));
        Bundle a = new Bundle();
        a.putInt("a", 1);
        Bundle k = new Bundle();
        k.putBundle("k", a);
        // The restored state holds, under the provider key, a bundle whose entry k holds a=1; k is
        // the same key the extras carry.
        activity.getSavedStateRegistry().restored = new Bundle();
        activity.getSavedStateRegistry().restored.putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", k);
        HandlesProvider provider = new HandlesProvider();
        provider.registry = activity.getSavedStateRegistry();
        // Registering the provider under the same key lets createSavedStateHandle find it.
        activity.getSavedStateRegistry().providers.put("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
        SavedHandle handle = ComposeRuntimeUtils.createSavedStateHandle(extras);
        // The handle holds a=1 from the restored bundle, and the provider's restoredState is null
        // once the handle has been built.
        assertEquals(1, handle.values.get("a"));
        assertNull(provider.restoredState);
        // A second call with the same key returns the same handle, and the view model that holds
        // the handles is the same for the activity.
        assertSame(handle, ComposeRuntimeUtils.createSavedStateHandle(extras));
        assertSame(ComposeRuntimeUtils.createSavedStateHandlesVM(activity), ComposeRuntimeUtils.createSavedStateHandlesVM(activity));
        extras.map.remove(ValueHolder.KEY);
        // Without the key, creation is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ComposeRuntimeUtils.createSavedStateHandle(extras));
    }

    @Test
    public void styledTextGoesToTheClipAsAnnotations() {
        // Unstyled text becomes a plain text clip.
        ClipData plain = ComposeRuntimeUtils.toClipData(new TextHolder("Hello", null)).clipData;
        assertEquals("Hello", plain.getItemAt(0).getText().toString());
        SpanHolder style = new SpanHolder();
        style.textForegroundStyle = new SpanStyleHolder(0xFFFF0000L << 32);
        style.fontStyle = new FontStyleValue();
        style.fontStyle.value = 1;
        // A red foreground and font style 1 over the first five characters.
        ClipData clip = ComposeRuntimeUtils.toClipData(new TextHolder("Hello world", List.of(new Range(style, 0, 5)))).clipData;
        Spanned text = (Spanned) clip.getItemAt(0).getText();
        // The style becomes an Annotation with this key, whose value is a Base64-encoded Parcel.
        Annotation[] spans = text.getSpans(0, 5, Annotation.class);
        assertEquals("androidx.compose.text.SpanStyle", spans[0].getKey());
        byte[] bytes = Base64.decode(spans[0].getValue(), 0);
        Parcel p = Parcel.obtain();
        p.unmarshall(bytes, 0, bytes.length);
        p.setDataPosition(0);
        // The parcel holds a byte 1, the colour, a byte 4 and the font style 1, with nothing left
        // over.
        assertEquals(1, p.readByte());
        assertEquals(0xFFFF0000L << 32, p.readLong());
        assertEquals(4, p.readByte());
        assertEquals(1, p.readByte());
        assertEquals(0, p.dataAvail());
    }

    @Test
    public void springAndTweenDefaults() {
        // Mask 7 marks all three given values as defaulted, so 0.5, 200 and x are ignored: damping
        // 1, stiffness 1500 and no threshold.
        ComposeSpring s = ComposeRuntimeUtils.createSpringSpec$default(0.5f, 200f, "x", 7);
        assertEquals(1f, s.dampingRatio, 0f);
        assertEquals(1500f, s.stiffness, 0f);
        assertNull(s.visibilityThreshold);
        // A 180 ms tween with no delay and the default easing.
        TweenAnimation t = ComposeRuntimeUtils.createTweenSpec$default(180, 6, null);
        assertEquals(180, t.durationMillis);
        assertEquals(0, t.delay);
        assertSame(EasingDefaults.DEFAULT, t.easing);
        assertEquals(90, ComposeRuntimeUtils.createTweenSpec$default(0, 1, EasingDefaults.DEFAULT).delay);
    }

    @Test
    public void modifiersAreMadeAndMaterialized() {
        // Makes an intrinsic-size node set to Max.
        Modifier m = ComposeRuntimeUtils.withIntrinsicSizeMax(EmptyModifier.INSTANCE);
        assertEquals(IntrinsicSize.Max, ((IntrinsicModifierNode) m).intrinsicSize);
        Modifier chain = ComposeRuntimeUtils.withGestureHandler(m, new GestureHandler() { });
        Composer composer = new Composer();
        Modifier[] seen = new Modifier[2];
        ComposedModifier composed = new ComposedModifier();
        composed.factory = (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (mod, c, ch) -> new ModifierElement("made");
        composer.setContent((c, ch) -> {
            // wrapInGroup returns the chain unchanged; rememberedModifier materializes the
            // composed element through its factory, replacing it with the made element.
            seen[0] = ComposeRuntimeUtils.wrapInGroup((Composer) c, chain);
            seen[1] = ComposeRuntimeUtils.rememberedModifier((Composer) c, chain.then(composed));
            return kotlin.Unit.INSTANCE;
        });
        assertSame(chain, seen[0]);
        assertEquals(chain.then(new ModifierElement("made")), seen[1]);
    }

    @Test
    public void keyEventsAndBitmaps() {
        // ACTION_DOWN maps to 2, ACTION_UP to 1 and ACTION_MULTIPLE to 0.
        assertEquals(2, ComposeRuntimeUtils.keyActionType(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(1, ComposeRuntimeUtils.keyActionType(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertEquals(0, ComposeRuntimeUtils.keyActionType(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A)));
        // KEYCODE_A is 29, and 29 shifted left 32 bits is 124554051584, so the key code sits in
        // the high half of the id.
        assertEquals(124554051584L, ComposeRuntimeUtils.keyCodeToId(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // 2 maps to RGB_565 and 9 to ARGB_8888.
        assertEquals(Bitmap.Config.RGB_565, ComposeRuntimeUtils.toBitmapConfig(2));
        assertEquals(Bitmap.Config.ARGB_8888, ComposeRuntimeUtils.toBitmapConfig(9));
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        AndroidImageBitmap image = new AndroidImageBitmap();
        image.bitmap = b;
        assertSame(b, ComposeRuntimeUtils.getBitmap(image));
        // A null image throws UnsupportedOperationException, and a node with no view throws
        // IllegalStateException.
        assertThrows(UnsupportedOperationException.class, () -> ComposeRuntimeUtils.getBitmap(null));
        ComposeNode node = new ComposeNode();
        assertThrows(IllegalStateException.class, () -> ComposeRuntimeUtils.requireView(node));
    }

    @Test
    public void indexChecksAndSparseMapRemoval() {
        // An end index past the size fails with IndexOutOfBoundsException, a start index past the
        // end with IllegalArgumentException, and the empty range (2, 2) in size 2 passes.
        assertEquals("fromIndex: 0, toIndex: 5, size: 3", assertThrows(IndexOutOfBoundsException.class, () -> ComposeRuntimeUtils.checkFromToIndex(0, 5, 3)).getMessage());
        assertEquals("fromIndex: 3 > toIndex: 2", assertThrows(IllegalArgumentException.class, () -> ComposeRuntimeUtils.checkFromToIndex(3, 2, 5)).getMessage());
        ComposeRuntimeUtils.checkFromToIndex(2, 2, 2);
        IntSparseMap map = new IntSparseMap();
        map.keys = new int[] {1, 5, 9};
        // Key 5 maps to the LOCK marker, which findValue treats as absent, just like the missing
        // key 4.
        map.values = new Object[] {"a", ComposeRuntimeUtils.LOCK, "c"};
        map.size = 3;
        assertEquals("a", ComposeRuntimeUtils.findValue(map, 1));
        assertNull(ComposeRuntimeUtils.findValue(map, 5));
        assertNull(ComposeRuntimeUtils.findValue(map, 4));
        assertEquals("c", ComposeRuntimeUtils.findValue(map, 9));
        assertEquals(3, ComposeRuntimeUtils.clampRange(5, 2, 10, false));
    }
}

/*
 * Collects static helpers for the app's Compose UI, packet handling, storage and colour code; the
 * class keeps no instance state. The Compose helpers build modifiers, an animated-content
 * container, a crossfade container, a peer header row and a chat screen, all written against the
 * Composer's group and remembered-slot protocol. Group starts and ends must therefore stay paired,
 * and remembered values must be read in the same order on every composition. The byte helpers
 * encode and decode the binary packet format, parse a small type-length-value address envelope,
 * and provide little-endian, deflate, inflate, ChaCha20 and GF(2^128) doubling primitives. The
 * colour helpers connect RGB spaces through column-major 3x3 matrices and white-point adaptation.
 * The static keys link createSavedStateHandlesVM with createSavedStateHandle, and LOCK doubles as
 * the absent-value marker in findValue.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;

import com.bitchat.droid.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public abstract class ComposeRuntimeUtils {

    /**
     * The four cached lambdas are built once in the static block. Each has its own fixed group
     * key, the boolean false and a ComposableBlock chosen by index 1 to 4, so callers can share
     * one instance instead of allocating one per composition.
     */
    public static final ComposableLambda NO_OP_CACHE_ONE;
    public static final ComposableLambda NO_OP_CACHE_TWO;
    public static final ComposableLambda NO_OP_CACHE_THREE;
    public static final ComposableLambda NO_OP_CACHE_FOUR;
    /**
     * Shared zero-length array; because it holds no elements, any number of callers can receive it
     * without copying.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * createSavedStateHandlesVM stores the activity under both owner keys and the intent's extras
     * under DEFAULT_ARGS_KEY. createSavedStateHandle reads these keys back and rejects extras that
     * lack either owner key.
     */
    public static final KeyHolder SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final KeyHolder VIEW_MODEL_STORE_OWNER_KEY;
    public static final KeyHolder DEFAULT_ARGS_KEY;
    /**
     * LOCK is also the marker that findValue treats as an absent value, so a slot holding LOCK
     * reads as null.
     */
    public static final Object LOCK;

    static {
        ComposableBlock block1 = new ComposableBlock(1);
        NO_OP_CACHE_ONE = new ComposableLambda(-938564157, false, block1);
        ComposableBlock block2 = new ComposableBlock(2);
        NO_OP_CACHE_TWO = new ComposableLambda(-1828274394, false, block2);
        ComposableBlock block3 = new ComposableBlock(3);
        NO_OP_CACHE_THREE = new ComposableLambda(412278250, false, block3);
        ComposableBlock block4 = new ComposableBlock(4);
        NO_OP_CACHE_FOUR = new ComposableLambda(-609770565, false, block4);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        SAVED_STATE_REGISTRY_OWNER_KEY = new KeyHolder(5);
        VIEW_MODEL_STORE_OWNER_KEY = new KeyHolder(6);
        DEFAULT_ARGS_KEY = new KeyHolder(7);
        LOCK = new Object();
    }

    /**
     * Reads a DragEvent from the holder and packs the raw float bits of x into the high 32 bits
     * and those of y into the low 32 bits. The mask on y is needed because a negative y's int bits
     * would otherwise sign-extend over x. For example, x = 1.0f puts 0x3F800000 in the top half.
     * If the holder does not contain a DragEvent, the cast throws ClassCastException.
     */
    public static final long packDragCoordinates(ValueHolder holder) {
        DragEvent event = (DragEvent) holder.value;
        float x = event.getX();
        float y = event.getY();
        long packed = ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 4294967295L);
        return packed;
    }

    /**
     * Builds a fresh CreationExtras map for the activity and asks the activity's ViewModelStore,
     * through a loader created with a new SavedStateFactory, for the SavedStateHandlesVM. The same
     * fixed key string is used on every call. createSavedStateHandle relies on this method to
     * reach the per-store handle cache.
     */
    public static final SavedStateHandlesVM createSavedStateHandlesVM(ActivityHelper activity) {
        SavedStateFactory factory = new SavedStateFactory();
        CreationExtras extras = new MutableExtras(ExtrasKeys.EMPTY);
        Application application = activity.getApplication();
        Map map = extras.map;
        // The application entry is added only when one exists, so a null getApplication leaves the
        // key absent instead of mapping it to null.
        if (application != null) {
            map.put(ViewModelKeys.APPLICATION, activity.getApplication());
        }
        // Both owner keys point at the same activity; createSavedStateHandle later reads them back
        // as a RegistryOwner and as an ActivityHelper.
        map.put(SAVED_STATE_REGISTRY_OWNER_KEY, activity);
        map.put(VIEW_MODEL_STORE_OWNER_KEY, activity);
        Intent intent = activity.getIntent();
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = null;
        }
        // Intent extras become the default arguments only when the activity has an intent and that
        // intent carries extras.
        if (bundle != null) {
            map.put(DEFAULT_ARGS_KEY, bundle);
        }
        ValueHolder holder = new ValueHolder(activity.getViewModelStore(), factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class);
        return (SavedStateHandlesVM) ((ViewModelLoader) holder.value).getViewModel(modelClass, "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and every other action to 0.
     */
    public static final int keyActionType(KeyEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    // ChaCha20 block: 10 double rounds over a copy of the state, then the input is added back
    public static void chacha20Block(int[] out, int[] in) {
        // out and in must be distinct arrays with at least 16 words each. If they were the same
        // array, the final loop would add the mixed words to themselves rather than to the
        // original input.
        int i = 0;
        for (int i1 = 0; i1 < 16; i1++) {
            out[i1] = in[i1];
        }
        // Each pass is one double round: four column quarter rounds followed by four diagonal
        // ones. Stepping by 2 up to 20 gives ten double rounds, twenty rounds in all.
        for (int i1 = 0; i1 < 20; i1 += 2) {
            quarterRound(out, 0, 4, 8, 12);
            quarterRound(out, 1, 5, 9, 13);
            quarterRound(out, 2, 6, 10, 14);
            quarterRound(out, 3, 7, 11, 15);
            quarterRound(out, 0, 5, 10, 15);
            quarterRound(out, 1, 6, 11, 12);
            quarterRound(out, 2, 7, 8, 13);
            quarterRound(out, 3, 4, 9, 14);
        }
        // The feed-forward addition wraps modulo 2^32 through ordinary int overflow.
        for (; i < 16; i++) {
            out[i] += in[i];
        }
    }

    /**
     * Treats m as a column-major 3x3 matrix, so m[0], m[3] and m[6] form the first row, and
     * returns its inverse as the adjugate divided by the determinant. f9, f10 and f11 are the
     * cofactors of the first row, and f12 is the determinant expanded along that row. A singular
     * matrix gives f12 = 0, and the result fills with infinities or NaN instead of throwing. m
     * needs at least nine elements; the result has m.length entries, of which only the first nine
     * are set.
     */
    public static final float[] invert3x3(float[] m) {
        float f = m[0];
        float f1 = m[3];
        float f2 = m[6];
        float f3 = m[1];
        float f4 = m[4];
        float f5 = m[7];
        float f6 = m[2];
        float f7 = m[5];
        float f8 = m[8];
        float f9 = f4 * f8 - f5 * f7;
        float f10 = f5 * f6 - f3 * f8;
        float f11 = f3 * f7 - f4 * f6;
        float f12 = f2 * f11 + (f1 * f10 + f * f9);
        float[] result = new float[m.length];
        result[0] = f9 / f12;
        result[1] = f10 / f12;
        result[2] = f11 / f12;
        result[3] = (f2 * f7 - f1 * f8) / f12;
        result[4] = (f8 * f - f2 * f6) / f12;
        result[5] = (f6 * f1 - f7 * f) / f12;
        result[6] = (f1 * f5 - f2 * f4) / f12;
        result[7] = (f2 * f3 - f5 * f) / f12;
        result[8] = (f * f4 - f1 * f3) / f12;
        return result;
    }

    /**
     * Returns the modifier untouched when every element passes ComposerKeys.IS_NOT_COMPOSED, so no
     * group is opened. Otherwise it folds the chain from the outside in, inside a group keyed
     * 1219399079. The fold starts from EmptyModifier and combines each element through
     * MaterializeOperation with the composer. The start and end calls must stay paired.
     */
    public static final Modifier rememberedModifier(Composer composer, Modifier modifier) {
        if (modifier.all(ComposerKeys.IS_NOT_COMPOSED)) {
            return modifier;
        }
        composer.start(1219399079, 0, null, null);
        Modifier result = (Modifier) modifier.foldIn(new MaterializeOperation(4, composer), EmptyModifier.INSTANCE);
        composer.end(false);
        return result;
    }

    /**
     * Brackets the materialisation in its own replace group so its slots stay grouped together.
     * The three layout-emitting composables in this class each call it once per node.
     */
    public static final Modifier wrapInGroup(Composer composer, Modifier modifier) {
        composer.startReplaceGroup(439770924);
        Modifier result = rememberedModifier(composer, modifier);
        composer.end(false);
        return result;
    }

    /**
     * Returns the column-major product a × b as a new nine-element array. For example, out[0] =
     * a[0]b[0] + a[3]b[1] + a[6]b[2] is row 0 of a dotted with column 0 of b. If either input has
     * fewer than nine elements, the result is all zeros rather than an exception. Neither input is
     * modified.
     */
    public static final float[] multiplyMatrix3x3(float[] a, float[] b) {
        float[] out = new float[9];
        if (a.length < 9 || b.length < 9) {
            return out;
        }
        float f = a[0] * b[0];
        float f1 = a[3];
        float f2 = b[1];
        float f3 = a[6];
        float f4 = b[2];
        out[0] = f3 * f4 + (f1 * f2 + f);
        float f5 = a[1];
        float f6 = b[0];
        float f7 = a[4];
        float f8 = a[7];
        out[1] = f8 * f4 + (f2 * f7 + f5 * f6);
        float f9 = a[2] * f6;
        float f10 = a[5];
        float f11 = b[1] * f10 + f9;
        float f12 = a[8];
        out[2] = f4 * f12 + f11;
        float f13 = a[0];
        float f14 = b[3] * f13;
        float f15 = b[4];
        float f16 = b[5];
        out[3] = f3 * f16 + (f1 * f15 + f14);
        float f17 = a[1];
        float f18 = b[3];
        out[4] = f8 * f16 + (f7 * f15 + f17 * f18);
        float f19 = a[2];
        out[5] = f16 * f12 + (f10 * b[4] + f18 * f19);
        float f20 = f13 * b[6];
        float f21 = a[3];
        float f22 = b[7];
        float f23 = b[8];
        out[6] = f3 * f23 + (f21 * f22 + f20);
        float f24 = b[6];
        out[7] = f8 * f23 + (a[4] * f22 + f17 * f24);
        out[8] = f12 * f23 + (a[5] * b[7] + f19 * f24);
        return out;
    }

    /**
     * Multiplies the column-major matrix m by the vector v and writes the result back into v,
     * which is also returned, so callers that need the original vector must pass a copy. Inputs
     * that are too short return v unchanged. For example, the identity matrix leaves {1, 2, 3} as
     * it is, while setting m[3] = 1 adds v[1] into v[0].
     */
    public static final float[] transformVector3(float[] m, float[] v) {
        if (m.length < 9 || v.length < 3) {
            return v;
        }
        // All three components are read before any is written, because each output depends on all
        // of them.
        float f = v[0];
        float f1 = v[1];
        float f2 = v[2];
        float f3 = m[0] * f;
        float f4 = m[3] * f1 + f3;
        v[0] = m[6] * f2 + f4;
        float f5 = m[1] * f;
        float f6 = m[4] * f1 + f5;
        v[1] = m[7] * f2 + f6;
        float f7 = m[2] * f;
        float f8 = m[5] * f1 + f7;
        v[2] = m[8] * f2 + f8;
        return v;
    }

    // ChaCha quarter round on four words of the state
    public static void quarterRound(int[] x, int i, int i1, int i2, int i3) {
        // Each step adds, XORs and rotates left; the shift pairs are left rotations by 16, 12, 8
        // and 7 bits. The four indices must be distinct positions in x. Every write goes straight
        // back into x, so later steps see the updated words.
        int i4 = (x[i] += x[i1]) ^ x[i3];
        int i5 = x[i3] = i4 >>> 16 | i4 << 16;
        int i6 = x[i2] += i5;
        int i7 = x[i1] ^ i6;
        int i8 = x[i1] = i7 >>> 20 | i7 << 12;
        int i9 = x[i] += i8;
        int i10 = x[i3] ^ i9;
        int i11 = x[i3] = i10 >>> 24 | i10 << 8;
        int i12 = x[i2] += i11;
        int i13 = x[i1] ^ i12;
        x[i1] = i13 >>> 25 | i13 << 7;
    }

    /**
     * Loops because InputStream.read may return fewer bytes than requested; each pass asks only
     * for what is still missing. A count of zero returns an empty array without reading. If the
     * stream ends first, the shortfall is passed to Errors.illegalState with the requested count,
     * and null is returned only if that call returns normally.
     */
    public static byte[] readExactly(InputStream stream, int count) throws IOException {
        byte[] bs = new byte[count];
        int read;
        for (int i1 = 0; i1 < count; i1 += read) {
            read = stream.read(bs, i1, count - i1);
            if (read < 0) {
                Errors.illegalState(StringUtils.concatInt("Not enough bytes to read: ", count));
                return null;
            }
        }
        return bs;
    }

    /**
     * Inflates exactly expected compressed bytes from the stream into a new array of size bytes.
     * The stream is read in 2048-byte chunks, and each chunk is handed to the Inflater whole. It
     * throws IllegalStateException when the stream ends early, when the byte count read differs
     * from expected, on corrupt data, or when inflation did not finish. The Inflater is released
     * in finally in every case.
     */
    public static byte[] inflateBytes(FileInputStream stream, int expected, int size) throws IOException {
        Inflater inflater = new Inflater();
        byte[] bs;
        try {
            bs = new byte[size];
            byte[] bs1 = new byte[2048];
            int totalRead = 0;
            int written = 0;
            // Whole chunks are counted, so totalRead can pass expected. For example, expected 3000
            // with two full reads gives 4096, which the check after the loop rejects.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < expected) {
                int read = stream.read(bs1);
                if (read < 0) {
                    String s1 = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + expected + " bytes";
                    throw new IllegalStateException(s1);
                }
                inflater.setInput(bs1, 0, read);
                // Output can fill at most size - written bytes per call; output that would exceed
                // size leaves the Inflater unfinished, which a later check reports.
                int i4 = size - written;
                try {
                    written += inflater.inflate(bs, written, i4);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            if (totalRead != expected) {
                String s1 = "Didn't read enough bytes during decompression. expected=" + expected + " actual=" + totalRead;
                throw new IllegalStateException(s1);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return bs;
    }

    /**
     * Reads count bytes with readExactly and assembles them least significant first; for example,
     * {0x34, 0x12} with count 2 gives 0x1234. count is meaningful only up to 8, because Java masks
     * long shift distances to six bits, so a ninth byte would be added back at bit 0.
     */
    public static long readLittleEndianLong(InputStream stream, int count) throws IOException {
        byte[] bs = readExactly(stream, count);
        long l = 0L;
        for (int i1 = 0; i1 < count; i1++) {
            l += (long) (bs[i1] & 0xFF) << i1 * 8;
        }
        return l;
    }

    /**
     * Reports through Errors.illegalState when the modifier node is detached, then resolves the
     * layout node and its owner and casts that owner to View. The result is valid only while the
     * node is attached, and only for owners that are Views.
     */
    public static final View requireView(ComposeNode node) {
        if (!node.node.isAttached) {
            Errors.illegalState("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) OwnerLookup.requireOwner(CommonUtils.requireLayoutNode(node));
    }

    /**
     * Runs block as a coroutine and parks the calling thread until the coroutine finishes,
     * following the kotlinx runBlocking pattern. With no interceptor in the context, a thread
     * event loop is obtained and added to the context. With an interceptor, only an event loop
     * already registered for the thread is used, which may be none. The result is unboxed from the
     * final state; an exceptional completion rethrows its cause, and every Throwable leaves
     * through rethrow without being wrapped.
     */
    public static final Object runBlocking(CoroutineContext context, BiCallback block) {
        try {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(interceptorKey);
            GlobalScope scope = GlobalScope.INSTANCE;
            EventLoop eventLoop;
            CoroutineContext ctx2;
            if (interceptor == null) {
                eventLoop = EventLoopHolder.getEventLoop();
                ctx2 = CoroutineContextKt.newCoroutineContext(scope, context.plus(eventLoop));
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Default is added only when the combined context still has no interceptor, so an
                // explicit dispatcher in the caller's context is kept.
                if (ctx2 != dispatcher && ctx2.get(interceptorKey) == null) {
                    ctx2 = ctx2.plus(dispatcher);
                }
            } else {
                eventLoop = (EventLoop) EventLoopHolder.LOCAL.get();
                ctx2 = CoroutineContextKt.newCoroutineContext(scope, context);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                if (ctx2 != dispatcher && ctx2.get(interceptorKey) == null) {
                    ctx2 = ctx2.plus(dispatcher);
                }
            }
            Thread thread = Thread.currentThread();
            BlockingCoroutine coroutine = new BlockingCoroutine(ctx2, true, true);
            // blockedThread is set before start, and the store-store fence orders that write
            // before the coroutine is started.
            coroutine.blockedThread = thread;
            VarHandle.storeStoreFence();
            coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
            // The use count is raised for the whole wait loop and lowered in finally, so it is
            // balanced even if event processing throws.
            if (eventLoop != null) {
                int flag = EventLoop.USE_COUNT_FLAG;
                eventLoop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // processNextEvent runs queued work and returns how long the thread may park;
                    // without an event loop, the thread parks until unparked. The state is checked
                    // after processing, so a completion caused by that work ends the loop without
                    // parking.
                    long l = eventLoop != null ? eventLoop.processNextEvent() : Long.MAX_VALUE;
                    if (!(coroutine.getState() instanceof Incomplete)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, l);
                    // An interrupt cancels the coroutine with an InterruptedException but does not
                    // leave the loop, so the method still waits for the coroutine to reach a final
                    // state.
                    if (Thread.interrupted()) {
                        coroutine.cancelCoroutine(new InterruptedException());
                    }
                }
            } finally {
                if (eventLoop != null) {
                    int flag = EventLoop.USE_COUNT_FLAG;
                    eventLoop.decrementUseCount(false);
                }
            }
            Object o = JobSupportKt.unboxState(coroutine.getState());
            CompletedExceptionally completed;
            if (o instanceof CompletedExceptionally) {
                completed = (CompletedExceptionally) o;
            } else {
                completed = null;
            }
            if (completed != null) {
                throw completed.cause;
            }
            return o;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Applies default-argument masks: bit 1 replaces dampingRatio with 1.0, bit 2 replaces
     * stiffness with 1500.0, and bit 4 replaces visibilityThreshold with null. For example, mask 5
     * keeps the given stiffness and uses the other two defaults.
     */
    public static ComposeSpring createSpringSpec$default(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        if ((mask & 1) != 0) {
            dampingRatio = 1.0f;
        }
        if ((mask & 2) != 0) {
            stiffness = 1500.0f;
        }
        if ((mask & 4) != 0) {
            visibilityThreshold = null;
        }
        return new ComposeSpring(dampingRatio, stiffness, visibilityThreshold);
    }

    /**
     * Appends a SizeModifierNode carrying the four collaborators. The store-store fence orders
     * those field writes before the node is handed to then().
     */
    public static final Modifier withContentSize(Modifier modifier, ComposeState state, MeasureRecord record, MeasureCallback callback, Owner owner) {
        SizeModifierNode l = new SizeModifierNode();
        l.state = state;
        l.record = record;
        l.callback = callback;
        l.owner = owner;
        VarHandle.storeStoreFence();
        return modifier.then(l);
    }

    /**
     * Maps codes 0 to 4 to ARGB_8888, ALPHA_8, RGB_565, RGBA_F16 and HARDWARE. Any other code,
     * including negatives, falls back to ARGB_8888, the same as 0.
     */
    public static final Bitmap.Config toBitmapConfig(int i) {
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (i == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (i == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Turns styled text into plain-text ClipData. Text without spans is used as is. Otherwise,
     * each span style is written field by field into a Parcel, marshalled, Base64-encoded and
     * attached over the span's range as an Annotation keyed androidx.compose.text.SpanStyle. A
     * plain-text reader sees only the characters.
     */
    public static final ClipHolder toClipData(TextHolder text) {
        List spans = text.spanStyles;
        List empty = CollectionsKt.emptyList();
        // A null span list is treated as empty, so such text takes the unstyled path.
        List list = spans == null ? empty : spans;
        CharSequence content = text.text;
        if (!list.isEmpty()) {
            SpannableString spannable = new SpannableString(content);
            ParcelWriter writer = new ParcelWriter();
            writer.parcel = Parcel.obtain();
            if (spans == null) {
                spans = empty;
            }
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                Range range = (Range) spans.get(i);
                SpanHolder style = (SpanHolder) range.item;
                int start = range.start;
                int end = range.end;
                // The Parcel is recycled and re-obtained for every span, so each annotation
                // contains only its own style's fields.
                writer.parcel.recycle();
                writer.parcel = Parcel.obtain();
                SpanStyleHolder foreground = style.textForegroundStyle;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long color = foreground.getColor();
                long unspecified = ColorValues.UNSPECIFIED;
                // Only fields that are set are written, each led by a one-byte tag: 1 colour, 2
                // font size, 3 weight, 4 style, 5 synthesis, 6 feature settings, 7 letter spacing,
                // 8 baseline shift, 9 geometric transform, 10 background, 11 decoration, 12
                // shadow. A reader must consume tags until the data runs out.
                if (!ValueUtils.equalValues(color, unspecified)) {
                    writer.writeByte((byte) 1);
                    long colorBits = style.textForegroundStyle.getColor();
                    writer.parcel.writeLong(colorBits);
                }
                long unspecifiedUnit = TextUnits.UNSPECIFIED;
                boolean sameSize = TextUnits.sameValue(fontSize, unspecifiedUnit);
                int i1 = 2;
                if (!sameSize) {
                    writer.writeByte((byte) 2);
                    writer.writeTextUnit(fontSize);
                }
                FontWeight weight = style.fontWeight;
                if (weight != null) {
                    writer.writeByte((byte) 3);
                    int weightValue = weight.weight;
                    writer.parcel.writeInt(weightValue);
                }
                FontStyleValue fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int a2 = fontStyle.value;
                    writer.writeByte((byte) 4);
                    // The style byte is 1 only for value 1; 0 and every other value are written as
                    // 0.
                    writer.writeByte(a2 == 0 || a2 != 1 ? (byte) 0 : (byte) 1);
                }
                // i1 is reset to 2 for every span. Synthesis value 0 becomes 0, 65535 becomes 1, 1
                // keeps 2, 2 becomes 3, and anything else becomes 0.
                FontSynthesisValue synthesis = style.fontSynthesis;
                if (synthesis != null) {
                    int a2 = synthesis.value;
                    writer.writeByte((byte) 5);
                    if (a2 != 0) {
                        if (a2 == 65535) {
                            i1 = 1;
                        } else if (a2 != 1) {
                            if (a2 == 2) {
                                i1 = 3;
                            } else {
                                i1 = 0;
                            }
                        }
                    } else {
                        i1 = 0;
                    }
                    writer.writeByte((byte) i1);
                }
                String features = style.fontFeatureSettings;
                if (features != null) {
                    writer.writeByte((byte) 6);
                    writer.parcel.writeString(features);
                }
                if (!TextUnits.sameValue(letterSpacing, unspecifiedUnit)) {
                    writer.writeByte((byte) 7);
                    writer.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue shift = style.baselineShift;
                if (shift != null) {
                    float a2 = shift.multiplier;
                    writer.writeByte((byte) 8);
                    writer.writeFloat(a2);
                }
                TextTransform transform = style.textGeometricTransform;
                if (transform != null) {
                    writer.writeByte((byte) 9);
                    writer.writeFloat(transform.scaleX);
                    writer.writeFloat(transform.skewX);
                }
                if (!ValueUtils.equalValues(background, unspecified)) {
                    writer.writeByte((byte) 10);
                    writer.parcel.writeLong(background);
                }
                TextDecorationValue decoration = style.textDecoration;
                if (decoration != null) {
                    writer.writeByte((byte) 11);
                    int a2 = decoration.mask;
                    writer.parcel.writeInt(a2);
                }
                ShadowValue shadow = style.shadow;
                if (shadow != null) {
                    writer.writeByte((byte) 12);
                    long a2 = shadow.color;
                    writer.parcel.writeLong(a2);
                    long offset = shadow.offset;
                    // offset packs x in its high 32 bits and y in its low 32 bits as float bits;
                    // both are unpacked and written separately, followed by the blur radius.
                    writer.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    writer.writeFloat(Float.intBitsToFloat((int) (offset & 4294967295L)));
                    writer.writeFloat(shadow.blurRadius);
                }
                // Base64 flag 0 is DEFAULT, which inserts line breaks into long output.
                String encoded = Base64.encodeToString(writer.parcel.marshall(), 0);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range is not covered by the annotation.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            content = spannable;
        }
        ClipData data = ClipData.newPlainText("plain text", content);
        return new ClipHolder(data);
    }

    /**
     * Bit 1 of mask replaces durationMillis with 300, and bit 4 replaces easing with
     * EasingDefaults.DEFAULT. There is no delay parameter: the delay is 0 when bit 2 is set and 90
     * otherwise. For example, peerInfoHeader passes (180, 6, null), which keeps 180 ms, uses no
     * delay and takes the default easing.
     */
    public static TweenAnimation createTweenSpec$default(int durationMillis, int mask, Easing easing) {
        if ((mask & 1) != 0) {
            durationMillis = 300;
        }
        int delay;
        if ((mask & 2) != 0) {
            delay = 0;
        } else {
            delay = 90;
        }
        if ((mask & 4) != 0) {
            easing = EasingDefaults.DEFAULT;
        }
        return new TweenAnimation(durationMillis, delay, easing);
    }

    /**
     * Appends a node that sizes content by the maximum intrinsic size with enforceIncoming set.
     * The fence orders the field writes before the node is passed to then().
     */
    public static final Modifier withIntrinsicSizeMax(Modifier modifier) {
        IntrinsicSize size = IntrinsicSize.Max;
        IntrinsicModifierNode node = new IntrinsicModifierNode();
        node.intrinsicSize = size;
        node.enforceIncoming = true;
        VarHandle.storeStoreFence();
        return modifier.then(node);
    }

    /**
     * Writes the low count bytes of value, least significant first, in a single write; for
     * example, 0x1234 with count 2 gives {0x34, 0x12}. Bytes above count are dropped. For a count
     * above 8, Java's six-bit shift masking repeats the earlier bytes.
     */
    public static void writeLittleEndian(OutputStream stream, long value, int count) throws IOException {
        byte[] bs = new byte[count];
        for (int i1 = 0; i1 < count; i1++) {
            bs[i1] = (byte) (int) (value >> i1 * 8 & 0xFFL);
        }
        stream.write(bs);
    }

    /**
     * Keeps only the low 16 bits, so 70000 (0x11170) is written as {0x70, 0x11}.
     */
    public static void writeUnsignedShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }

    /**
     * Composes animated content: each state in currentlyVisible becomes a keyed child under one
     * layout node, whose measure policy and size modifier come from a remembered
     * ContentTransitionScope. States join the list when they become the target and are trimmed
     * back to one when the transition settles. The transform from transitionSpec decides whether
     * size changes animate. Each parameter has a three-bit slot in the changed mask, and the
     * composer.changed checks set that slot to 4 (changed) or 2 (same), shifted into place.
     */
    public static final void animatedContentWrapper(AnimatedTarget transition, Modifier modifier, Action transitionSpec, Action contentKey, ComposableLambda content, Composer composer, int changed) {
        Alignment alignment = SharedKeys.TOP_START;
        composer.startRestartGroup(511725103);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i1 |= composer.changedInstance(transitionSpec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i1 |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            i1 |= composer.changedInstance(contentKey) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            i1 |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0, the force bit, plus the low bit of each of the six slots; 74898 is
        // the pattern in which every slot reads 2. The body is therefore skipped only when no
        // argument changed and recomposition is not forced.
        if (composer.shouldExecute(i1 & 1, (0x12493 & i1) != 74898)) {
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LAYOUT_DIRECTION);
            int i2 = i1 & 0xE;
            // i2 == 4 means the transition argument was reported changed, which forces the
            // remembered scope, list and map to be rebuilt for the new transition.
            int i3 = i2 == 4 ? 1 : 0;
            // rememberedValue reads the next slot in sequence, so the order and number of the
            // remember blocks below must be the same on every composition.
            Object o = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (i3 != 0 || o == empty) {
                ContentTransitionScope transitionScope = new ContentTransitionScope();
                transitionScope.transition = transition;
                transitionScope.measuredSize = CoroutineUtils.mutableStateOf(IntSizeBox.box(0L));
                long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
                transitionScope.targetSizeMap = new ContentMap();
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(transitionScope);
                o = transitionScope;
            }
            ContentTransitionScope transitionScope = (ContentTransitionScope) o;
            int i4 = i2 == 4 ? 1 : 0;
            Object o1 = composer.rememberedValue();
            if (i4 != 0 || o1 == empty) {
                Object[] os = {transition.getCurrentState()};
                StateList currentlyVisible = new StateList();
                o1 = currentlyVisible;
                currentlyVisible.addAll(ArrayUtils.asList(os));
                composer.updateRememberedValue(currentlyVisible);
            }
            StateList currentlyVisible = (StateList) o1;
            int i5 = i2 == 4 ? 1 : 0;
            Object o2 = composer.rememberedValue();
            if (i5 != 0 || o2 == empty) {
                long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
                o2 = new ContentMap();
                composer.updateRememberedValue(o2);
            }
            ContentMap contentMap = (ContentMap) o2;
            Object o4 = transition.getCurrentState();
            State targetState = transition.targetState;
            // If the current state is missing from the list, for example after a new transition
            // replaced the remembered one, the list is reset to just that state.
            if (!currentlyVisible.contains(o4)) {
                currentlyVisible.clear();
                currentlyVisible.add(transition.getCurrentState());
            }
            if (Checks.areEqual(transition.getCurrentState(), targetState.getValue())) {
                if (currentlyVisible.size() != 1 || !Checks.areEqual(currentlyVisible.get(0), transition.getCurrentState())) {
                    currentlyVisible.clear();
                    currentlyVisible.add(transition.getCurrentState());
                }
                if (contentMap.size != 1 || contentMap.containsKey(transition.getCurrentState())) {
                    contentMap.clear();
                }
                transitionScope.getClass();
            }
            // While animating toward a target that is not yet shown, an entry with the same
            // contentKey is replaced in place so the content keeps its position; otherwise the
            // target is appended after the states already visible.
            if (!Checks.areEqual(transition.getCurrentState(), targetState.getValue()) && !currentlyVisible.contains(targetState.getValue())) {
                ListIterator iterator = currentlyVisible.listIterator();
                int i6 = 0;
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        i6 = -1;
                        break;
                    }
                    if (Checks.areEqual(contentKey.invoke(listIterator.next()), contentKey.invoke(targetState.getValue()))) {
                        break;
                    }
                    i6++;
                }
                if (i6 == -1) {
                    currentlyVisible.add(targetState.getValue());
                } else {
                    currentlyVisible.set(i6, targetState.getValue());
                }
            }
            // Lambdas are rebuilt only when the map lacks the target or the current state, and
            // each rebuilt lambda captures the scope and list. The two branches open replace
            // groups with different keys, so their slot layouts stay separate.
            if (contentMap.containsKey(targetState.getValue()) && contentMap.containsKey(transition.getCurrentState())) {
                composer.startReplaceGroup(1969054067);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1966468977);
                contentMap.clear();
                int size = currentlyVisible.size();
                int i6 = 0;
                while (i6 < size) {
                    Object o5 = currentlyVisible.get(i6);
                    ContentTransitionScope itemScope;
                    StateList itemList;
                    // itemScope and itemList only carry the same scope and list through each
                    // iteration; transitionScope and currentlyVisible keep their values.
                    contentMap.set(o5, ComposeSupport.rememberComposableLambda(-23915175, new AnimatedContentItem(transition, o5, transitionSpec, itemScope = transitionScope, itemList = currentlyVisible, content), composer));
                    i6++;
                    transitionScope = itemScope;
                    currentlyVisible = itemList;
                }
                composer.end(false);
            }
            TransitionSegment segment = transition.getSegment();
            // The ContentTransform is recomputed only when the scope or the transition segment
            // changes, so transitionSpec runs once per segment rather than on every recomposition.
            boolean f = composer.changed(transitionScope);
            boolean z = composer.changed(segment) | f;
            Object o5 = composer.rememberedValue();
            if (z || o5 == empty) {
                o5 = (ContentTransformValue) transitionSpec.invoke(transitionScope);
                composer.updateRememberedValue(o5);
            }
            ContentTransformValue contentTransform = (ContentTransformValue) o5;
            AnimatedTarget scopeTransition = transitionScope.transition;
            boolean f1 = composer.changed(transitionScope);
            Object o7 = composer.rememberedValue();
            if (f1 || o7 == empty) {
                o7 = CoroutineUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o7);
            }
            MutableState shouldAnimateSize = (MutableState) o7;
            MutableState sizeTransformState = CoroutineUtils.rememberUpdatedState(contentTransform.sizeTransform, composer);
            // shouldAnimateSize is cleared once the scope's transition settles and set while it
            // runs with a non-null SizeTransform. If the transform is null mid-transition, the
            // previous value is kept.
            if (Checks.areEqual(scopeTransition.getCurrentState(), scopeTransition.targetState.getValue())) {
                shouldAnimateSize.setValue(Boolean.FALSE);
            } else if (sizeTransformState.getValue() != null) {
                shouldAnimateSize.setValue(Boolean.TRUE);
            }
            boolean booleanValue = (Boolean) shouldAnimateSize.getValue();
            Modifier sizeModifier = EmptyModifier.INSTANCE;
            DeferredAnimationValue sizeAnimation;
            // The deferred size animation exists only while shouldAnimateSize is true. Content is
            // clipped unless a SizeTransform is present with clip set to false.
            if (booleanValue) {
                composer.startReplaceGroup(1353180665);
                sizeAnimation = TransitionFactory.createDeferredAnimation(transitionScope.transition, VectorConverters.INT_SIZE, null, composer, 0, 2);
                boolean f2 = composer.changed(sizeAnimation);
                Object o8 = composer.rememberedValue();
                if (f2 || o8 == empty) {
                    SizeTransformValue value = (SizeTransformValue) sizeTransformState.getValue();
                    o8 = value == null || value.clip ? CommonUtils.clipModifier(sizeModifier) : sizeModifier;
                    composer.updateRememberedValue(o8);
                }
                sizeModifier = (Modifier) o8;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1353446707);
                composer.end(false);
                sizeAnimation = null;
            }
            AnimatedSizeElement sizeElement = new AnimatedSizeElement<>();
            sizeElement.sizeAnimation = sizeAnimation;
            sizeElement.sizeTransform = sizeTransformState;
            sizeElement.scope = transitionScope;
            VarHandle.storeStoreFence();
            Modifier combined = modifier.then(sizeModifier.then(sizeElement));
            Object o8 = composer.rememberedValue();
            if (o8 == empty) {
                ContentMeasurePolicy measurePolicy = new ContentMeasurePolicy();
                measurePolicy.scope = transitionScope;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(measurePolicy);
                o8 = measurePolicy;
            }
            ContentMeasurePolicy measurePolicy = (ContentMeasurePolicy) o8;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = wrapInGroup(composer, combined);
            UiNodeCompanion companion = UiNodeCompanion.INSTANCE;
            companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
            Updater.set(UiNodeCompanion.setLocals, composer, localMap);
            KeyHashSetter keySetter = UiNodeCompanion.setKeyHash;
            // The composite key hash is written when inserting, or when the remembered value
            // differs from the current hash.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                ComposerUtils.setCompositeKeyHash(hashCode, composer, hashCode, keySetter);
            }
            Updater.set(UiNodeCompanion.setModifier, composer, materialized);
            composer.startReplaceGroup(-860173498);
            int size = currentlyVisible.size();
            // Each visible state gets a group whose object key is its contentKey. A state with no
            // lambda in the map emits an empty replace group instead.
            for (int i6 = 0; i6 < size; i6++) {
                Object o9 = currentlyVisible.get(i6);
                composer.start(-2026002954, 0, contentKey.invoke(o9), null);
                BiCallback itemContent = (BiCallback) contentMap.get(o9);
                if (itemContent == null) {
                    composer.startReplaceGroup(1618454323);
                } else {
                    composer.startReplaceGroup(-2026001778);
                    itemContent.invoke(composer, 0);
                }
                composer.end(false);
                composer.end(false);
            }
            composer.end(false);
            // end(true) closes the node opened by startNode, after the children's group has been
            // closed.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the original arguments and mask, so a later recomposition
            // of this scope calls back with them.
            restartScope.block = new AnimatedContentRestart(transition, modifier, transitionSpec, contentKey, content, changed);
        }
    }

    /**
     * Turns targetState into a Transition labelled label and hands it to animatedContentWrapper.
     * The 0x30C30 OR sets both bits of the modifier, alignment and content-key slots, so those
     * arguments are not compared. The body passes EmptyModifier and a content key remembered once
     * from ComposerKeys.CONTENT_KEY, and the restart block records the values actually used.
     */
    public static final void contentPlaceholder(Object targetState, Modifier modifier, Action transitionSpec, Alignment contentAlignment, String label, Action contentKey, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1501828832);
        int i1 = changed | (composer.changed(targetState) ? 4 : 2) | 0x30C30;
        Modifier usedModifier;
        Action usedContentKey;
        Alignment usedAlignment;
        // As in animatedContentWrapper, the mask keeps the force bit and the low bit of each slot;
        // any slot that reads changed, or the force bit, runs the body.
        if (composer.shouldExecute(i1 & 1, (0x92493 & i1) != 599186)) {
            Alignment alignment = SharedKeys.TOP_START;
            Object o1 = composer.rememberedValue();
            if (o1 == Composer.EMPTY) {
                o1 = ComposerKeys.CONTENT_KEY;
                composer.updateRememberedValue(o1);
            }
            usedContentKey = (Action) o1;
            AnimatedTarget transition = TransitionFactory.updateTransition(targetState, label, composer, i1 & 0xE | 0x30);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            animatedContentWrapper(transition, empty, transitionSpec, usedContentKey, content, composer, 224688);
            usedModifier = empty;
            usedAlignment = alignment;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedAlignment = contentAlignment;
            usedContentKey = contentKey;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AnimatedContentEntryRestart(targetState, usedModifier, transitionSpec, usedAlignment, label, usedContentKey, content, changed);
        }
    }

    /**
     * Crossfade-style container: each state in currentlyVisible is composed as a keyed child
     * inside a top-start box, each drawn by a CrossfadeItem that uses animationSpec. The content
     * is fixed to CommonUtils.CROSSFADE_CONTENT, and the body uses a key remembered from
     * ComposerKeys.CROSSFADE_KEY in place of the contentKey argument. The 0xC00 OR marks the
     * content-key slot so it is not compared.
     */
    public static final void animatedSlide(AnimatedTarget transition, Modifier modifier, TweenAnimation animationSpec, Action contentKey, Composer composer, int changed) {
        ComposableLambda content = CommonUtils.CROSSFADE_CONTENT;
        composer.startRestartGroup(-1877370462);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.changed(modifier) ? 32 : 16;
        }
        int i2 = ((changed & 0x180) == 0 ? i1 | (composer.changedInstance(animationSpec) ? 256 : 128) : i1) | 0xC00;
        if ((changed & 0x6000) == 0) {
            i2 |= composer.changedInstance(content) ? 16384 : 8192;
        }
        Action usedContentKey;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            Object o = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (o == empty) {
                o = ComposerKeys.CROSSFADE_KEY;
                composer.updateRememberedValue(o);
            }
            usedContentKey = (Action) o;
            Object o1 = composer.rememberedValue();
            if (o1 == empty) {
                StateList currentlyVisible = new StateList();
                o1 = currentlyVisible;
                currentlyVisible.add(transition.getCurrentState());
                composer.updateRememberedValue(currentlyVisible);
            }
            StateList currentlyVisible = (StateList) o1;
            Object o2 = composer.rememberedValue();
            if (o2 == empty) {
                long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
                o2 = new ContentMap();
                composer.updateRememberedValue(o2);
            }
            ContentMap contentMap = (ContentMap) o2;
            Object o4 = transition.getCurrentState();
            State targetState = transition.targetState;
            // Once the transition settles, the list is trimmed with the remembered predicate and
            // the map is cleared, unless the list already holds only the target. The predicate is
            // rebuilt when the transition argument changes.
            if (Checks.areEqual(o4, targetState.getValue())) {
                composer.startReplaceGroup(321189832);
                if (currentlyVisible.size() == 1 && Checks.areEqual(currentlyVisible.get(0), targetState.getValue())) {
                    composer.startReplaceGroup(321514464);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(321324186);
                    int i3 = (i2 & 0xE) == 4 ? 1 : 0;
                    Object o5 = composer.rememberedValue();
                    if (i3 != 0 || o5 == empty) {
                        o5 = new TransitionLambda(9, transition);
                        composer.updateRememberedValue(o5);
                    }
                    CollectionUtils.removeAll(currentlyVisible, (Action) o5);
                    contentMap.clear();
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(321520416);
                composer.end(false);
            }
            // A missing map entry for the target means the target just changed. An entry with the
            // same key is replaced in place, or the target is appended, and lambdas are rebuilt
            // for every visible state.
            if (!contentMap.contains(targetState.getValue())) {
                composer.startReplaceGroup(321581083);
                ListIterator iterator = currentlyVisible.listIterator();
                int i3 = 0;
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        i3 = -1;
                        break;
                    }
                    if (Checks.areEqual(usedContentKey.invoke(listIterator.next()), usedContentKey.invoke(targetState.getValue()))) {
                        break;
                    }
                    i3++;
                }
                if (i3 == -1) {
                    currentlyVisible.add(targetState.getValue());
                } else {
                    currentlyVisible.set(i3, targetState.getValue());
                }
                contentMap.clear();
                int size = currentlyVisible.size();
                for (int i4 = 0; i4 < size; i4++) {
                    Object o5 = currentlyVisible.get(i4);
                    contentMap.set(o5, ComposeSupport.rememberComposableLambda(-934471669, new CrossfadeItem(transition, animationSpec, o5, 1), composer));
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(322323936);
                composer.end(false);
            }
            MeasurePolicyValue measurePolicy = BoxSupport.boxMeasurePolicy(SharedKeys.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = wrapInGroup(composer, modifier);
            UiNodeCompanion companion = UiNodeCompanion.INSTANCE;
            companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
            Updater.set(UiNodeCompanion.setLocals, composer, localMap);
            KeyHashSetter keySetter = UiNodeCompanion.setKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                ComposerUtils.setCompositeKeyHash(hashCode, composer, hashCode, keySetter);
            }
            Updater.set(UiNodeCompanion.setModifier, composer, materialized);
            composer.startReplaceGroup(-1312707512);
            int size = currentlyVisible.size();
            for (int i3 = 0; i3 < size; i3++) {
                Object o5 = currentlyVisible.get(i3);
                composer.start(1171574969, 0, usedContentKey.invoke(o5), null);
                BiCallback itemContent = (BiCallback) contentMap.get(o5);
                if (itemContent == null) {
                    composer.startReplaceGroup(1959122128);
                } else {
                    composer.startReplaceGroup(1171576145);
                    itemContent.invoke(composer, 0);
                }
                composer.end(false);
                composer.end(false);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            usedContentKey = contentKey;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CrossfadeRestart(transition, modifier, animationSpec, usedContentKey, changed);
        }
    }

    /**
     * Wraps a Boolean target in a Transition labelled label and renders it through animatedSlide
     * with EmptyModifier and a null content key, which animatedSlide replaces with its own
     * remembered key. The 0x30 OR marks the modifier slot so it is not compared, and the restart
     * block records the modifier actually used.
     */
    public static final void toggleIndicator(Boolean targetState, Modifier modifier, TweenAnimation animationSpec, String label, Composer composer, int changed) {
        composer.startRestartGroup(-513216493);
        int i1 = (composer.changed(targetState) ? 4 : 2) | changed | 0x30;
        Modifier usedModifier;
        if (composer.shouldExecute(i1 & 1, (i1 & 0x2493) != 9362)) {
            AnimatedTarget transition = TransitionFactory.updateTransition(targetState, label, composer, i1 & 0xE | 0x30);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            animatedSlide(transition, empty, animationSpec, null, composer, 25008);
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CrossfadeEntryRestart(targetState, usedModifier, animationSpec, label, changed);
        }
    }

    /**
     * Draws a clickable full-width row: the nickname as a title, then a session icon, then
     * optional favourite and verified icons. Icon size, title size and vertical padding animate
     * between expanded and compact values. Seven parameters fill slots 0 to 6 of the changed mask,
     * and the body is skipped only when every slot reads same and recomposition is not forced.
     */
    public static final void peerInfoHeader(String nickname, String peerKey, boolean isConnected, boolean isExpanded, boolean isFavorite, boolean isVerified, Producer onClick, Composer composer, int changed) {
        composer.startRestartGroup(957722672);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.changed(nickname) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.changed(peerKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i1 |= composer.changedBoolean(isConnected) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            i1 |= composer.changedBoolean(isExpanded) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            i1 |= composer.changedBoolean(isFavorite) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            i1 |= composer.changedBoolean(isVerified) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            i1 |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(i1 & 1, (0x92493 & i1) != 599186)) {
            ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
            TweenAnimation tween = createTweenSpec$default(180, 6, null);
            // Expanded targets are 16, 15 and 6 dp, and compact targets are 11, 11 and 1 dp. All
            // three share the 180 ms tween, and each has its own label.
            State iconSize = AnimationSupport.animateDp(isExpanded ? 16.0f : 11.0f, tween, "dmHdrIcon", composer);
            State titleSize = AnimationSupport.animateDp(isExpanded ? 15.0f : 11.0f, tween, "dmHdrTitle", composer);
            State padding = AnimationSupport.animateDp(isExpanded ? 6.0f : 1.0f, tween, "dmHdrPad", composer);
            // The row has 8 dp horizontal padding and the animated vertical padding, and it is
            // made clickable with onClick and the label shown.
            Modifier rowModifier = ComposeFunctions.paddingSymmetric(ClickSupport.clickable(SizeModifiers.FILL_MAX_WIDTH, "Open user details", onClick, 13), 8.0f, ((DpValue) padding.getValue()).value);
            MeasurePolicyValue rowPolicy = RowSupport.rowMeasurePolicy(ComposeSupport.ROW_ARRANGEMENT, SharedKeys.CENTER_VERTICALLY, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = wrapInGroup(composer, rowModifier);
            UiNodeCompanion companion = UiNodeCompanion.INSTANCE;
            companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiNodeCompanion.setMeasurePolicy, composer, rowPolicy);
            Updater.set(UiNodeCompanion.setLocals, composer, localMap);
            KeyHashSetter keySetter = UiNodeCompanion.setKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                ComposerUtils.setCompositeKeyHash(hashCode, composer, hashCode, keySetter);
            }
            Updater.set(UiNodeCompanion.setModifier, composer, materialized);
            TextStyleValue titleStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).titleStyle;
            // The animated title size is in dp and is converted to sp through the current density
            // before being passed as fontSize.
            long fontSize = ((DensityValue) composer.consume(CompositionLocals.DENSITY)).dpToSp(((DpValue) titleSize.getValue()).value);
            FontWeight weight = FontWeight.TITLE;
            // The colour is computed from nickname concatenated with peerKey, so two peers with
            // the same nickname give colorForPeer different inputs.
            TextComposables.text(nickname, null, IconSupport.colorForPeer(nickname.concat(peerKey), colors), fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    i1 & 0xE | 0x30000, 0, 65490);
            // A connected peer gets SessionState.Established; otherwise the icon gets Handshaking.
            SessionState sessionState = isConnected ? SessionState.Established : SessionState.Handshaking;
            float iconDp = ((DpValue) iconSize.getValue()).value;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            StatusIndicators.sessionIcon(sessionState, ComposeFunctions.paddingWithDefaults(empty, 5.0f, 0.0f, 0.0f, 0.0f, 14), iconDp, composer, 48);
            // Both branches of each optional icon open a replace group with its own key, keeping
            // the shown and hidden slot layouts separate.
            if (isFavorite) {
                composer.startReplaceGroup(-492705319);
                PainterValue starPainter = FrameworkSupport.painterResource(R.drawable.ic_spec_star_filled, composer);
                long starTint = colors.warning;
                IconSupport.iconFromPainter(starPainter, "Favorite", SizeModifiers.size(ComposeFunctions.paddingWithDefaults(empty, 4.0f, 0.0f, 0.0f, 0.0f, 14), ((DpValue) iconSize.getValue()).value), starTint, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-492398450);
                composer.end(false);
            }
            if (isVerified) {
                composer.startReplaceGroup(-492350462);
                VectorImage verifiedIcon = NodeSupport.verifiedIcon();
                long verifiedTint = ((PaletteValue) composer.consume(PaletteLocals.PALETTE)).primary;
                IconSupport.iconFromVector(verifiedIcon, "Verified", SizeModifiers.size(ComposeFunctions.paddingWithDefaults(empty, 4.0f, 0.0f, 0.0f, 0.0f, 14), ((DpValue) iconSize.getValue()).value), verifiedTint, composer, 48,
                        0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-492052242);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // All seven arguments and the mask are copied into the restart object, and the fence
            // orders those writes before it is assigned to the scope.
            PeerHeaderRestart restart = new PeerHeaderRestart();
            restart.nickname = nickname;
            restart.peerKey = peerKey;
            restart.isConnected = isConnected;
            restart.isExpanded = isExpanded;
            restart.isFavorite = isFavorite;
            restart.isVerified = isVerified;
            restart.onClick = onClick;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.block = restart;
        }
    }

    /**
     * Composes the chat screen for one peer. It collects the peer's messages and remembers the
     * peer repository, a chat controller, the peer's favourite and verified flags, and an
     * encryption-ready flag, then passes them to chatContent with header and footer lambdas. A
     * remembered nullable string drives an info dialog: null hides it, and the remembered lambdas
     * store text into it or clear it. Effects keyed by peerId run the favourite action and the
     * session setup.
     */
    public static final void channelScreen(String peerId, Producer headerCallback, Producer contentCallback, Composer composer, int changed) {
        // getClass() on each callback throws NullPointerException for a null argument before any
        // group is started.
        headerCallback.getClass();
        contentCallback.getClass();
        composer.startRestartGroup(-1514725658);
        // Only three slots are used here, so the skip test compares i1 & 0x93 with 146, the
        // all-same pattern for slots 0 to 2.
        int i1 = changed | (composer.changed(peerId) ? 4 : 2) | (composer.changedInstance(headerCallback) ? 32 : 16) | (composer.changedInstance(contentCallback) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // A peer with no entry in the collected map gets an empty list, not null.
            List list = (List) ((Map) ScreenSupport.collectAsState(ChatStore.MESSAGES_BY_PEER, composer).getValue()).get(peerId);
            List messages = list == null ? CollectionsKt.emptyList() : list;
            ChatSession sessions = ChatSession.current;
            String nickname;
            // Without a current session, the local nickname is the empty string.
            if (sessions == null || (nickname = sessions.nickname()) == null) {
                nickname = "";
            }
            ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
            // Each rememberedValue call reads the next slot in order, so the remember blocks in
            // this method must keep their order and count on every composition.
            Object o = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (o == empty) {
                o = CoroutineUtils.mutableStateOf(null);
                composer.updateRememberedValue(o);
            }
            MutableState dialogText = (MutableState) o;
            boolean f2 = composer.changed(context);
            Object o1 = composer.rememberedValue();
            // The repository is fetched again from its factory only when the Context changes.
            if (f2 || o1 == empty) {
                o1 = PeerRepository.FACTORY.getInstance(context);
                composer.updateRememberedValue(o1);
            }
            PeerRepository repository = (PeerRepository) o1;
            boolean h = composer.changedInstance(sessions);
            int i2 = i1 & 0xE;
            // i2 == 4 means peerId was reported changed; the action lambda is rebuilt when the
            // sessions object, the peer or the context differs.
            boolean z = h | i2 == 4 | composer.changedInstance(context);
            Object o2 = composer.rememberedValue();
            if (z || o2 == empty) {
                SessionActionLambda sessionAction = new SessionActionLambda(3);
                sessionAction.sessions = sessions;
                sessionAction.peerId = peerId;
                sessionAction.context = context;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(sessionAction);
                o2 = sessionAction;
            }
            Producer action = (Producer) o2;
            boolean z1 = composer.changedInstance(sessions) | i2 == 4;
            Object o3 = composer.rememberedValue();
            if (z1 || o3 == empty) {
                // The check lambda is rebuilt only for a new sessions object or peer, and it
                // captures no Context.
                SessionCheckLambda sessionCheck = new SessionCheckLambda(4);
                sessionCheck.sessions = sessions;
                sessionCheck.peerId = peerId;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(sessionCheck);
                o3 = sessionCheck;
            }
            ChatController controller = ControllerSupport.rememberController(action, (Action) o3, composer);
            String displayName;
            // When there is no session, or the session has no nickname for the peer, the name
            // falls back to StringUtils.take(peerId, 8).
            if (sessions == null || (displayName = sessions.nicknameFor(peerId)) == null) {
                displayName = StringUtils.take(peerId, 8);
            }
            PeerInfoCache peerInfoCache = PeerInfoCache.INSTANCE;
            // The collected PeerInfoCache.VERSION value is compared as a long, so a version change
            // or a new peerId recomputes the PeerInfo lookup.
            boolean z2 = i2 == 4 | composer.changedLong(((Number) ScreenSupport.collectAsState(PeerInfoCache.VERSION, composer).getValue()).longValue());
            Object o4 = composer.rememberedValue();
            if (z2 || o4 == empty) {
                o4 = PeerInfoCache.lookup(peerId, sessions);
                composer.updateRememberedValue(o4);
            }
            PeerInfo peerInfo = (PeerInfo) o4;
            Object o5 = composer.rememberedValue();
            if (o5 == empty) {
                // The encryption-ready state is seeded once from hasSession; the launched effect
                // below receives this same state object.
                o5 = CoroutineUtils.mutableStateOf(sessions != null && sessions.hasSession(peerId));
                composer.updateRememberedValue(o5);
            }
            MutableState encryptionReady = (MutableState) o5;
            boolean z3 = composer.changedInstance(repository) | i2 == 4 | composer.changedInstance(context);
            Object o7 = composer.rememberedValue();
            if (z3 || o7 == empty) {
                FavoriteActionLambda favoriteAction = new FavoriteActionLambda(6);
                favoriteAction.repository = repository;
                favoriteAction.peerId = peerId;
                favoriteAction.context = context;
                VarHandle.storeStoreFence();
                o7 = favoriteAction;
                composer.updateRememberedValue(o7);
            }
            // The favourite lambda runs as a disposable effect keyed by peerId.
            ComposeFunctions.disposableEffect(peerId, (Action) o7, composer);
            boolean z4 = composer.changedInstance(sessions) | i2 == 4;
            Object o8 = composer.rememberedValue();
            MutableState readyState;
            if (z4 || o8 == empty) {
                SessionLaunchBlock launch = new SessionLaunchBlock(sessions, peerId, readyState = encryptionReady, null, 9);
                composer.updateRememberedValue(launch);
                o8 = launch;
            } else {
                readyState = encryptionReady;
            }
            ComposeFunctions.launchedEffect((BiCallback) o8, composer, peerId);
            // The status line follows the ready state; the ellipsis is a single Unicode character.
            String statusText = ((Boolean) readyState.getValue()).booleanValue() ? "Encrypted channel ready\nSay hi"
                    : "Setting up encryption\u2026";
            Object o9 = composer.rememberedValue();
            if (o9 == empty) {
                DialogShowLambda showLambda = new DialogShowLambda(6);
                showLambda.state = dialogText;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(showLambda);
                o9 = showLambda;
            }
            Action showDialog = (Action) o9;
            // The header object is created fresh on each composition and handed to
            // rememberComposableLambda under a fixed key, together with the ready state and the
            // favourite and verified flags.
            SettingsRowFunction header = new SettingsRowFunction();
            header.title = displayName;
            header.subtitle = peerId;
            header.options = new PeerFlags();
            header.options.isFavorite = peerInfo.isFavorite;
            header.options.isVerified = peerInfo.isVerified;
            header.onCheckedChange = headerCallback;
            header.selectableState = readyState;
            VarHandle.storeStoreFence();
            ComposableLambda headerContent = ComposeSupport.rememberComposableLambda(-1190737256, header, composer);
            FooterLambda footer = new FooterLambda(5);
            footer.callback = contentCallback;
            footer.controller = controller;
            VarHandle.storeStoreFence();
            // chatContent receives the messages, nickname, status text, controller, dialog opener
            // and both lambdas; the footer object captures contentCallback and the controller.
            MiscSupport.chatContent(messages, nickname, statusText, controller, showDialog, headerContent, ComposeSupport.rememberComposableLambda(-498729403, footer, composer), composer, 1798144);
            // The dialog is shown only while dialogText holds a string; its dismiss lambda is
            // remembered once inside the shown branch.
            String value = (String) dialogText.getValue();
            if (value == null) {
                composer.startReplaceGroup(2032266652);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2032266653);
                Object o10 = composer.rememberedValue();
                if (o10 == empty) {
                    DialogDismissLambda dismiss = new DialogDismissLambda(5);
                    dismiss.state = dialogText;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismiss);
                    o10 = dismiss;
                }
                ScreenSupport.infoDialog(value, (Producer) o10, composer, 48);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ChannelScreenRestart restart = new ChannelScreenRestart(2);
            restart.peerId = peerId;
            restart.headerCallback = headerCallback;
            restart.contentCallback = contentCallback;
            VarHandle.storeStoreFence();
            restartScope.block = restart;
        }
    }

    /**
     * Returns a copy of an RGB colour space whose toXyz matrix is adapted from its own white point
     * to D50, using the cone-response matrix in ValueHolder.DEFAULT. The copy keeps the name,
     * primaries, transfer functions, range and transfer parameters. Spaces that fail the model
     * check, or whose white point is already within 0.001 of D50, are returned as they are.
     */
    public static ColorSpec adaptToD50(ColorSpec colorSpace) {
        WhitePointValue d50 = CommonUtils.D50;
        ValueHolder bradford = ValueHolder.DEFAULT;
        if (CommonUtils.sameColorModel(colorSpace.model, 12884901888L)) {
            RgbSpace rgb = (RgbSpace) colorSpace;
            WhitePointValue whitePoint = rgb.whitePoint;
            if (!isSameWhitePoint(whitePoint, d50)) {
                float[] fs = d50.toXyz();
                float[] fs1 = multiplyMatrix3x3(chromaticAdaptation((float[]) bradford.value, whitePoint.toXyz(), fs), rgb.toXyz);
                RgbSpace rgb2;
                return new RgbSpace((rgb2 = rgb).name, rgb2.primaries, d50, fs1, rgb2.oetf, rgb2.eotf, rgb2.min, rgb2.max, rgb2.transferParameters, -1);
            }
        }
        return colorSpace;
    }

    /**
     * Derives a value from i against the range i1..i2, with z selecting one of two modes. An empty
     * or inverted range (i1 >= i2) gives 0 when z is set and i2 - i1 otherwise.
     */
    public static final int clampRange(int i, int i1, int i2, boolean z) {
        if (i1 >= i2) {
            if (z) {
                return 0;
            }
            return i2 - i1;
        }
        // Without z: an i at or above i1 gives i - i1; below i1, a span i2 - i1 not above i gives
        // 0, and otherwise i itself. With z: an i below the span is returned as is; otherwise i1
        // above i gives the span, and otherwise i - i1. For example, z false, i = 7, i1 = 3 gives
        // 4.
        if (!z ? i1 <= i : i2 - i1 > i) {
            if (!z) {
                return i - i1;
            }
        } else {
            if (z ? i1 > i : i2 - i1 <= i) {
                if (!z) {
                    return 0;
                }
                return i2 - i1;
            }
            if (z) {
                return i - i1;
            }
        }
        return i;
    }

    /**
     * A null image also fails the instanceof test, so null raises UnsupportedOperationException
     * rather than NullPointerException.
     */
    public static final Bitmap getBitmap(AndroidImageBitmap image) {
        if (!(image instanceof AndroidImageBitmap)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return image.bitmap;
    }

    /**
     * Fuses a buffer request into a channel flow, following kotlinx buffer(). -1 (CONFLATED)
     * becomes capacity 0 with DROP_OLDEST; -2 (BUFFERED) and non-negative sizes keep SUSPEND;
     * other negatives go to SuspendErrors.throwIllegalArgument. The flow is returned unchanged
     * when capacity and policy come out the same; otherwise create builds a new flow with the
     * existing context.
     */
    public static Flow withBufferSize(ChannelFlowBase flow, int capacity) {
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            SuspendErrors.throwIllegalArgument(StringUtils.concatInt("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity));
            return null;
        }
        BufferOverflow policy;
        if (capacity == -1) {
            policy = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        } else {
            policy = suspend;
        }
        BufferOverflow currentPolicy = flow.onBufferOverflow;
        int currentCapacity = flow.capacity;
        CoroutineContext context = flow.context;
        context.getClass();
        // With SUSPEND, the existing policy is kept and the capacities merge. -3 on either side
        // defers to the other value, and a BUFFERED side yields to the other side's explicit size.
        // Two explicit sizes are summed, so for example an existing 10 plus a requested 20 gives
        // 30.
        if (policy == suspend) {
            if (currentCapacity != -3) {
                if (capacity != -3) {
                    if (currentCapacity != -2) {
                        if (capacity != -2) {
                            capacity += currentCapacity;
                            // The sum of two non-negative ints can only overflow into a negative
                            // value, so a negative result is clamped to Integer.MAX_VALUE.
                            if (capacity < 0) {
                                capacity = Integer.MAX_VALUE;
                            }
                        } else {
                            capacity = currentCapacity;
                        }
                    }
                } else {
                    capacity = currentCapacity;
                }
            }
            policy = currentPolicy;
        }
        if (Checks.areEqual(context, context) && capacity == currentCapacity && policy == currentPolicy) {
            return flow;
        }
        return flow.create(context, capacity, policy);
    }

    /**
     * Takes the low byte of each char, with c in bits 0-7 up to c3 in bits 24-31; for example,
     * codes 1, 2, 3, 4 give 0x04030201.
     */
    public static int packBytesLE(char c, char c1, char c2, char c3) {
        return c & 0xFF | (c1 & 0xFF) << 8 | (c2 & 0xFF) << 16 | (c3 & 0xFF) << 24;
    }

    /**
     * Out-of-bounds ends throw IndexOutOfBoundsException naming all three values, and reversed
     * ends within bounds go to throwIllegalArgument. fromIndex == toIndex is accepted as an empty
     * range.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        SuspendErrors.throwIllegalArgument(StringUtils.concatIndices("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
    }

    // Chromatic adaptation matrix from srcWhite to dstWhite using the given cone response matrix
    public static final float[] chromaticAdaptation(float[] src, float[] srcWhite, float[] dstWhite) {
        // Both white-point arrays are transformed in place into cone space, so the caller's arrays
        // are overwritten; src itself is not changed.
        transformVector3(src, srcWhite);
        transformVector3(src, dstWhite);
        // The per-channel ratios form a diagonal scale; a zero component in srcWhite produces an
        // infinity.
        float[] fs5 = {dstWhite[0] / srcWhite[0], dstWhite[1] / srcWhite[1], dstWhite[2] / srcWhite[2]};
        float[] fs6 = invert3x3(src);
        float f = fs5[0];
        float f1 = src[0] * f;
        float f2 = fs5[1];
        float f3 = src[1] * f2;
        float f4 = fs5[2];
        // The new array is diag(ratios) × src in column-major order, with row r scaled by ratio r.
        // The result is inverse(src) multiplied by that product.
        return multiplyMatrix3x3(fs6, new float[]{f1, f3, src[2] * f4, src[3] * f, src[4] * f2, src[5] * f4, f * src[6], f2 * src[7], f4 * src[8]});
    }

    /**
     * Binary-searches the first size entries of the sorted keys array; a negative index means the
     * key is absent. A slot holding the shared LOCK object also reads as absent. Both cases return
     * null, so a stored null cannot be told apart from a missing key.
     */
    public static final Object findValue(IntSparseMap map, int key) {
        map.getClass();
        int i1 = ComposeSupport.binarySearch(map.keys, map.size, key);
        if (i1 >= 0) {
            Object o = map.values[i1];
            if (o != LOCK) {
                return o;
            }
        }
        return null;
    }

    /**
     * The same instance short-circuits to true. Otherwise x and y must each differ by less than
     * 0.001, so x values of 0.3127 and 0.3128 count as equal.
     */
    public static final boolean isSameWhitePoint(WhitePointValue first, WhitePointValue second) {
        if (first == second) {
            return true;
        }
        return Math.abs(first.x - second.x) < 0.001f && Math.abs(first.y - second.y) < 0.001f;
    }

    /**
     * Appends a PlacementHookElement holding callback; the fence orders the field write before the
     * element is passed to then().
     */
    public static Modifier withPlacementHook(Modifier modifier, PlacementCallback callback) {
        PlacementHookElement element = new PlacementHookElement();
        element.callback = callback;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Compresses at Deflater level 1, the fastest setting, producing zlib-wrapped output.
     * try-with-resources closes the DeflaterOutputStream, which finishes the stream, before
     * finally ends the Deflater; only then is the buffer copied out.
     */
    public static byte[] compressDeflate(byte[] bs) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (DeflaterOutputStream stream1 = new DeflaterOutputStream(stream, deflater)) {
            stream1.write(bs);
        } finally {
            deflater.end();
        }
        return stream.toByteArray();
    }

    /**
     * Builds a converter between two colour spaces, and the same instance gets an identity
     * connector. When both spaces pass the RGB model check and their white points match, the
     * transform is fromXyz(destination) × toXyz(source). Otherwise, each side is first adapted
     * through chromaticAdaptation to the inline reference white, unless that side's white point
     * already equals D50, and the destination's adapted matrix is inverted. Any other pair gets a
     * plain ColorConnector.
     */
    public static final ColorConnector connectColorSpaces(ColorSpec source, ColorSpec destination) {
        if (source == destination) {
            return new IdentityConnector(source, source, 1);
        }
        if (CommonUtils.sameColorModel(source.model, 12884901888L) && CommonUtils.sameColorModel(destination.model, 12884901888L)) {
            RgbSpace rgb = (RgbSpace) source;
            RgbSpace rgb2 = (RgbSpace) destination;
            RgbConnectorImpl connector = new RgbConnectorImpl(rgb2, rgb, rgb2, null);
            connector.source = rgb;
            connector.destination = rgb2;
            float[] bradford = (float[]) ValueHolder.DEFAULT.value;
            WhitePointValue whitePoint = rgb.whitePoint;
            float[] toXyz = rgb.toXyz;
            WhitePointValue whitePoint2 = rgb2.whitePoint;
            float[] fromXyz = rgb2.fromXyz;
            float[] fs;
            if (isSameWhitePoint(whitePoint, whitePoint2)) {
                fs = multiplyMatrix3x3(fromXyz, toXyz);
            } else {
                float[] fs1 = whitePoint.toXyz();
                float[] fs2 = whitePoint2.toXyz();
                WhitePointValue d50 = CommonUtils.D50;
                float[] fs3 = !isSameWhitePoint(whitePoint, d50) ? multiplyMatrix3x3(chromaticAdaptation(bradford, fs1, new float[]{0.964212f, 1.0f, 0.825188f}), toXyz) : toXyz;
                fs = multiplyMatrix3x3(!isSameWhitePoint(whitePoint2, d50) ? invert3x3(multiplyMatrix3x3(chromaticAdaptation(bradford, fs2, new float[]{0.964212f, 1.0f, 0.825188f}), rgb2.toXyz)) : fromXyz, fs3);
            }
            // transform is set after construction, so the fence orders that write before the
            // connector is returned.
            connector.transform = fs;
            VarHandle.storeStoreFence();
            return connector;
        }
        return new ColorConnector(source, destination, 0);
    }

    /**
     * Returns the SavedHandle cached under the extras' key, creating it on first request from any
     * state the registry restored for that key plus the default args. The registry owner, the
     * view-model-store owner and the key are each required, and a missing one is reported through
     * throwIllegalArgument. A missing HandlesProvider is reported through Errors.illegalState.
     */
    public static final SavedHandle createSavedStateHandle(MutableExtras extras) {
        LinkedHashMap map = extras.map;
        RegistryOwner owner = (RegistryOwner) map.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        Bundle bundle = null;
        if (owner != null) {
            ActivityHelper activity = (ActivityHelper) map.get(VIEW_MODEL_STORE_OWNER_KEY);
            if (activity != null) {
                Bundle defaultArgs = (Bundle) map.get(DEFAULT_ARGS_KEY);
                String key = (String) map.get(ValueHolder.KEY);
                if (key != null) {
                    StateProvider stateProvider = owner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    HandlesProvider provider;
                    if (stateProvider instanceof HandlesProvider) {
                        provider = (HandlesProvider) stateProvider;
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        LinkedHashMap handles = createSavedStateHandlesVM(activity).handles;
                        SavedHandle handle = (SavedHandle) handles.get(key);
                        if (handle == null) {
                            // The restored entry is consumed: it is read, then removed from the
                            // restored bundle, and the restored bundle is dropped once empty, so a
                            // later handle for the same key starts without it.
                            provider.performRestore();
                            Bundle restored = provider.restoredState;
                            if (restored != null && restored.containsKey(key)) {
                                bundle = restored.getBundle(key);
                                // A key that is present but holds a null or non-Bundle value gives
                                // an empty bundle rather than null.
                                if (bundle == null) {
                                    bundle = CoroutineUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                }
                                restored.remove(key);
                                if (restored.isEmpty()) {
                                    provider.restoredState = null;
                                }
                            }
                            SavedHandle created = FrameworkSupport.createSavedStateHandle(bundle, defaultArgs);
                            handles.put(key, created);
                            return created;
                        }
                        return handle;
                    }
                    Errors.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                SuspendErrors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            SuspendErrors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        SuspendErrors.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    // Doubling of a 16-byte block in GF(2^128), as used for CMAC subkeys
    public static byte[] gfDouble(byte[] bs) {
        // Shifts the 16 bytes left by one bit as a single big-endian number, carrying each byte's
        // top bit into the byte before it. If the original top bit was set, bs[0] >> 7 is -1, and
        // masking it with 135 gives 0x87, which is XORed into the last byte; otherwise the mask
        // gives 0. Inputs of any other length go to throwIllegalArgument.
        if (bs.length == 16) {
            byte[] bs1 = new byte[16];
            for (int i = 0; i < 16; i++) {
                byte b = bs1[i] = (byte) (bs[i] << 1 & 254);
                if (i < 15) {
                    bs1[i] = (byte) ((byte) (bs[i + 1] >> 7 & 1) | b);
                }
            }
            byte b = bs1[15];
            bs1[15] = (byte) ((byte) (bs[0] >> 7 & 135) ^ b);
            return bs1;
        }
        SuspendErrors.throwIllegalArgument("value must be a block.");
        return null;
    }

    /**
     * Parses a version-1 envelope: byte 0 must be 1, followed by records of a type byte, a length
     * byte and that many value bytes. Type 1 carries a KeyType number of 1 to 8 bytes, least
     * significant first, and type 2 carries exactly 32 key bytes; other types are skipped. A
     * truncated record, a repeated type, a bad length, a non-canonical number, or a missing type 1
     * or type 2 makes the result null.
     */
    public static PeerAddress parseEnvelope(byte[] bs) {
        bs.getClass();
        Byte b;
        if (bs.length == 0) {
            b = null;
        } else {
            b = bs[0];
        }
        if (b != null && (b.byteValue() & 0xFF) == 1) {
            KeyType keyHolder = null;
            byte[] keyBytes = null;
            int i = 1;
            while (i < bs.length) {
                int i1 = i + 2;
                // i1 is where the value starts; a record cut off after its type byte fails this
                // check.
                if (i1 > bs.length) {
                    return null;
                }
                int i2 = bs[i] & 0xFF;
                i++;
                int i3 = bs[i] & 0xFF;
                i = i1 + i3;
                // For example, bytes {1, 1, 1, 5, ...} read type 1, length 1 and value {5},
                // leaving i at 4 for the next record.
                if (i > bs.length) {
                    return null;
                }
                byte[] bs2 = ArrayUtils.copyOfRange(bs, i1, i);
                if (i2 != 1) {
                    if (i2 == 2) {
                        if (keyBytes != null || i3 != 32) {
                            return null;
                        }
                        keyBytes = bs2;
                    }
                } else {
                    if (keyHolder != null || 1 > i3 || i3 >= 9) {
                        return null;
                    }
                    Iterator iterator = ArrayUtils.take(8, bs2).iterator();
                    long l = 0L;
                    int i4 = 0;
                    while (iterator.hasNext()) {
                        Object o = iterator.next();
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            ArrayUtils.throwIndexOverflow();
                            throw null;
                        }
                        // The number is built little-endian; for example, the value {0x01, 0x02}
                        // gives 0x0201.
                        l |= (((Number) o).byteValue() & 0xFFL) << i4 * 8;
                        i4 = i5;
                    }
                    keyHolder = new KeyType(l);
                    // The record is rejected unless KeyType.encode reproduces it byte for
                    // byte, so each number has only one accepted encoding.
                    if (!Arrays.equals(keyHolder.encode(), bs2)) {
                        return null;
                    }
                }
            }
            if (keyHolder == null || keyBytes == null) {
                return null;
            }
            return new PeerAddress(keyHolder, keyBytes);
        }
        return null;
    }

    /**
     * Decodes the layout encodePacket writes: version, type, TTL, an 8-byte timestamp, flags, and
     * the payload length (2 bytes in version 1, 4 in version 2). Then come an 8-byte sender ID
     * and, as flagged, the recipient, route, payload and a 64-byte signature. The length needed
     * for the flagged fields is checked against the array before anything after the header is
     * read. Compressed payloads go through decompressor under size, ratio and concurrency limits,
     * and any failure or other version returns null.
     */
    public static ProtocolPacket decodePacket(byte[] bs, BiCallback decompressor) {
        try {
            // 22 bytes is the smallest version-1 frame: the 14-byte header plus the 8-byte sender
            // ID.
            if (bs.length >= 22) {
                ByteBuffer buffer = ByteBuffer.wrap(bs);
                buffer.order(ByteOrder.BIG_ENDIAN);
                byte get = buffer.get();
                int i = get & 0xFF;
                if (i == 1 || i == 2) {
                    int i1;
                    // The header is 14 bytes for version 1 (1+1+1+8+1+2) and 16 for version 2,
                    // whose length field is four bytes; i1 later gains 8 for the sender ID.
                    if (get == 1) {
                        i1 = 14;
                    } else {
                        i1 = 16;
                    }
                    byte get1 = buffer.get();
                    byte get2 = buffer.get();
                    long l = buffer.getLong();
                    byte get3 = buffer.get();
                    boolean acquired = false;
                    // Flag bits: 1 recipient, 2 signature, 4 compressed payload, 8 route. The
                    // route bit counts only for version 2 and later.
                    int i2 = (byte) (get3 & 1) != 0 ? 1 : 0;
                    int i3;
                    if ((byte) (get3 & 2) != 0) {
                        i3 = 1;
                    } else {
                        i3 = 0;
                    }
                    int i4 = (byte) (get3 & 4) != 0 ? 1 : 0;
                    int i5;
                    if (Intrinsics.compare(i, 2) >= 0 && (byte) (get3 & 8) != 0) {
                        i5 = 1;
                    } else {
                        i5 = 0;
                    }
                    int i6 = Intrinsics.compare(i, 2) >= 0 ? buffer.getInt() : buffer.getShort() & 0xFFFF;
                    // The unsigned comparison also rejects a four-byte length whose top bit is
                    // set, which would be negative as an int; 10485760 is 10 MiB.
                    if (Integer.compareUnsigned(i6, 10485760) > 0) {
                        Log.w("BinaryProtocol", "Payload length " + (i6 & 0xFFFFFFFFL) + " exceeds maximum allowed (10485760)");
                        return null;
                    }
                    i1 += 8;
                    int i7 = i1 + i6;
                    if (i2 != 0) {
                        i7 += 8;
                    }
                    // The route count byte sits right after the sender ID, or after the recipient
                    // when present, and is read from the array ahead of the buffer position; a
                    // missing byte counts as zero routes. The route adds 8 bytes per entry plus 1
                    // for the count.
                    if (i5 != 0) {
                        int position = buffer.position();
                        int i8 = position + 8;
                        if (i2 != 0) {
                            i8 = position + 16;
                        }
                        i7 += (bs.length >= i8 + 1 ? bs[i8] & 0xFF : 0) * 8 + 1;
                    }
                    int i8 = i3 != 0 ? i7 + 64 : i7;
                    // Example: a version-1 frame with a recipient, a signature and a 10-byte
                    // payload needs 14 + 8 + 10 + 8 + 64 = 104 bytes; a shorter array returns
                    // null.
                    if (bs.length >= i8) {
                        byte[] bs1 = new byte[8];
                        buffer.get(bs1);
                        byte[] bs2;
                        if (i2 != 0) {
                            bs2 = new byte[8];
                            buffer.get(bs2);
                        } else {
                            bs2 = null;
                        }
                        int i9;
                        ArrayList list;
                        // A route flag with a zero count leaves the route list null, the same as
                        // no route.
                        if (i5 != 0 && (i9 = buffer.get() & 0xFF) != 0) {
                            list = new ArrayList<>();
                            for (int i10 = 0; i10 < i9; i10++) {
                                byte[] bs3 = new byte[8];
                                buffer.get(bs3);
                                list.add(bs3);
                            }
                        } else {
                            list = null;
                        }
                        byte[] bs3;
                        if (i4 != 0) {
                            int i10;
                            if (Intrinsics.compare(i, 2) >= 0) {
                                i10 = 4;
                            } else {
                                i10 = 2;
                            }
                            // A compressed payload begins with its original size in a 2- or 4-byte
                            // field, so a declared length shorter than that field is rejected.
                            if (i6 < i10) {
                                return null;
                            }
                            int i11;
                            if (Intrinsics.compare(i, 2) >= 0) {
                                i11 = buffer.getInt();
                            } else {
                                i11 = buffer.getShort() & 0xFFFF;
                            }
                            if (i11 <= 0 || i11 > 10485760) {
                                Log.w("BinaryProtocol", "Expanded payload size " + i11 + " is outside the allowed range 1..10485760");
                                return null;
                            }
                            int i12 = i6 - i10;
                            if (i12 == 0) {
                                Log.w("BinaryProtocol", "Compressed payload has no deflate bytes");
                                return null;
                            }
                            // Ratio example: 600000 bytes expanded from 1000 deflate bytes is
                            // 600:1 and passes. Anything over 50000:1 is refused before inflating.
                            double d = (double) i11 / i12;
                            if (d > 50000.0d) {
                                Log.w("BinaryProtocol", "\ud83d\udeab Suspicious compression ratio: " + d + ":1");
                                return null;
                            }
                            long l1 = (long) i12 + (long) i11;
                            CompressionUtil compression = CompressionUtil.INSTANCE;
                            PermitPool limiter = CompressionUtil.LIMITER;
                            Semaphore semaphore = (Semaphore) limiter.semaphore;
                            // Permits scale with the bytes involved, one per started 256 KiB. For
                            // example, 1000 + 600000 = 601000 bytes needs ceil(2.29) = 3 permits.
                            // The count is capped at maxPermits, so a large payload can still be
                            // admitted.
                            int i13 = (int) Math.ceil((l1 < 1 ? 1 : l1) / 262144.0d);
                            int maxPermits = limiter.maxPermits;
                            if (i13 > maxPermits) {
                                i13 = maxPermits;
                            }
                            try {
                                // Waits at most one second for the permits. On timeout or
                                // interrupt the packet is dropped, and an interrupt sets the
                                // thread's interrupt flag again.
                                acquired = semaphore.tryAcquire(i13, 1000L, TimeUnit.MILLISECONDS);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                            if (!acquired) {
                                bs3 = null;
                            } else {
                                try {
                                    byte[] bs4 = new byte[i12];
                                    buffer.get(bs4);
                                    bs3 = (byte[]) decompressor.invoke(bs4, i11);
                                } finally {
                                    // Permits are released in finally, so a throwing decompressor
                                    // still returns them.
                                    semaphore.release(i13);
                                }
                            }
                            if (bs3 == null) {
                                return null;
                            }
                            // The decompressor's output must match the declared size exactly; a
                            // shorter or longer result is rejected.
                            if (bs3.length != i11) {
                                Log.w("BinaryProtocol", "Expanded payload size " + bs3.length + " did not match declared size " + i11);
                                return null;
                            }
                        } else {
                            bs3 = new byte[i6];
                            buffer.get(bs3);
                        }
                        byte[] bs4;
                        if (i3 != 0) {
                            bs4 = new byte[64];
                            buffer.get(bs4);
                        } else {
                            bs4 = null;
                        }
                        return new ProtocolPacket(get, get1, bs1, bs2, l, bs3, bs4, get2, list);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            ComposerUtils.logError("Error decoding packet: ", e.getMessage(), "BinaryProtocol");
            return null;
        }
    }

    /**
     * Serialises a ProtocolPacket in the layout decodePacket reads. The payload is compressed when
     * CompressionUtil.shouldCompress agrees and compress returns non-null. z turns on padding to a
     * size from PaddingBlocks.SIZES. It returns null with a log line for payloads over 10485760
     * bytes, for a version-1 packet whose length or original size exceeds 65535, or on any
     * exception; both catch blocks lead to one shared error log.
     */
    public static byte[] encodePacket(ProtocolPacket packet, boolean z) {
        packet.getClass();
        byte type = packet.type;
        byte[] signature = packet.signature;
        byte[] recipient = packet.recipientId;
        List route = packet.route;
        byte version = packet.version;
        Throwable e1;
        l1: {
            byte[] payload;
            Integer integer;
            int i1;
            int i2;
            try {
                payload = packet.payload;
                if (payload.length > 10485760) {
                    Log.w("BinaryProtocol", "Cannot encode payload " + payload.length + " above receiver limit 10485760");
                    return null;
                }
                CompressionUtil compression = CompressionUtil.INSTANCE;
                byte[] bs;
                // When compressed, integer keeps the original length for the size prefix and the
                // version-1 check, and payload switches to the compressed bytes.
                if (CompressionUtil.shouldCompress(payload) && (bs = CompressionUtil.compress(payload)) != null) {
                    integer = payload.length;
                    payload = bs;
                    i1 = 1;
                } else {
                    integer = null;
                    i1 = 0;
                }
                if (version == 1) {
                    i2 = 14;
                } else {
                    i2 = 16;
                }
            } catch (Exception e2) {
                e1 = e2;
                break l1;
            }
            // flags starts with the recipient bit and drops it when there is no recipient; the
            // signature, compression and route bits are ORed in below.
            byte flags = 1;
            int i3 = recipient != null ? 8 : 0;
            int i4 = signature != null ? 64 : 0;
            try {
                int i5;
                if (i1 != 0) {
                    if (Intrinsics.compare(version & 0xFF, 2) >= 0) {
                        i5 = 4;
                    } else {
                        i5 = 2;
                    }
                } else {
                    i5 = 0;
                }
                int i6 = payload.length + i5;
                int i7;
                // Routes are written only for version 2 and later: at most 255 entries of 8 bytes
                // each, plus one count byte.
                if (route != null && !route.isEmpty() && Intrinsics.compare(version & 0xFF, 2) >= 0) {
                    int size = route.size();
                    i7 = (size > 255 ? 255 : size) * 8 + 1;
                } else {
                    i7 = 0;
                }
                i2 += 8;
                // Capacity is header + sender + recipient + payload + size prefix + signature +
                // route + 16, with at least 512 allocated. Only the bytes up to position are
                // copied out, so spare capacity does not reach the output.
                int i8 = i2 + i3 + i6 + i4 + i7 + 16;
                ByteBuffer buffer = ByteBuffer.allocate(i8 < 512 ? 512 : i8);
                buffer.order(ByteOrder.BIG_ENDIAN);
                buffer.put(version);
                buffer.put(type);
                buffer.put(packet.ttl);
                buffer.putLong(packet.timestamp);
                if (recipient == null) {
                    flags = 0;
                }
                if (signature != null) {
                    flags = (byte) (flags | 2);
                }
                if (i1 != 0) {
                    flags = (byte) (flags | 4);
                }
                // The route bit uses the same version and non-empty test as the size estimate and
                // the route write below, so the flag and the route bytes agree.
                buffer.put(route != null && !route.isEmpty() && Intrinsics.compare(version & 0xFF, 2) >= 0 ? (byte) (flags | 8) : flags);
                int i9 = payload.length + i5;
                int i10 = version & 0xFF;
                if (Intrinsics.compare(i10, 2) >= 0) {
                    buffer.putInt(i9);
                } else {
                    // Version 1 has a two-byte length field, so a payload or original size above
                    // 65535 cannot be represented and the packet is refused.
                    if (i9 > 65535 || (integer != null ? integer.intValue() : 0) > 65535) {
                        Log.w("BinaryProtocol", "Cannot encode oversized v1 packet payload: " + i9 + " bytes");
                        return null;
                    }
                    buffer.putShort((short) i9);
                }
                // The sender ID is cut to 8 bytes and zero-padded when shorter, so the field is
                // always exactly 8 bytes; the recipient is treated the same way.
                byte[] bs = CollectionUtils.toByteArray(ArrayUtils.take(8, packet.senderId));
                buffer.put(bs);
                if (bs.length < 8) {
                    buffer.put(new byte[8 - bs.length]);
                }
                if (recipient != null) {
                    byte[] bs1 = CollectionUtils.toByteArray(ArrayUtils.take(8, recipient));
                    buffer.put(bs1);
                    if (bs1.length < 8) {
                        buffer.put(new byte[8 - bs1.length]);
                    }
                }
                if (Intrinsics.compare(i10, 2) >= 0 && route != null && !route.isEmpty()) {
                    ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(route, 10));
                    Iterator iterator = route.iterator();
                    while (iterator.hasNext()) {
                        byte[] bs1 = CollectionUtils.toByteArray(ArrayUtils.take(8, (byte[]) iterator.next()));
                        if (bs1.length < 8) {
                            bs1 = ArrayUtils.concat(bs1, new byte[8 - bs1.length]);
                        }
                        list.add(bs1);
                    }
                    int size = list.size();
                    if (size > 255) {
                        size = 255;
                    }
                    buffer.put((byte) size);
                    // Entries after the first 255 are dropped, matching the clamped count byte
                    // written above.
                    Iterator iterator1 = CollectionUtils.take(list, size).iterator();
                    while (iterator1.hasNext()) {
                        buffer.put((byte[]) iterator1.next());
                    }
                }
                // The original size comes just before the compressed bytes, in the same 2- or
                // 4-byte width as the length field.
                if (i1 != 0 && integer != null) {
                    if (Intrinsics.compare(i10, 2) >= 0) {
                        buffer.putInt(integer.intValue());
                    } else {
                        buffer.putShort((short) integer.intValue());
                    }
                }
                buffer.put(payload);
                if (signature != null) {
                    // Only the first 64 bytes of the signature are written.
                    buffer.put(CollectionUtils.toByteArray(ArrayUtils.take(64, signature)));
                }
                int position = buffer.position();
                byte[] bs1 = new byte[position];
                ((Buffer) buffer).rewind();
                buffer.get(bs1);
                if (z) {
                    // Pad up to the first block size that leaves room for 16 more bytes; each pad byte holds the pad length
                    int i11 = position + 16;
                    Iterator iterator = PaddingBlocks.SIZES.iterator();
                    int i12;
                    // The loop stops at the first size not below position + 16. If every size is
                    // smaller, i12 stays at position and no padding is added.
                    do {
                        if (!iterator.hasNext()) {
                            i12 = position;
                            break;
                        }
                        i12 = ((Number) iterator.next()).intValue();
                    } while (i11 > i12);
                    List sizes = PaddingBlocks.SIZES;
                    if (position >= i12) {
                        return bs1;
                    }
                    // Example: if position is 200 and the chosen size is 256, 56 bytes of value 56
                    // are appended. A gap above 255 cannot be stored in one byte, so the unpadded
                    // bytes are returned instead.
                    int i13 = i12 - position;
                    if (i13 > 0 && i13 <= 255) {
                        byte[] bs2 = new byte[i12];
                        System.arraycopy(bs1, 0, bs2, 0, position);
                        for (; position < i12; position++) {
                            bs2[position] = (byte) i13;
                        }
                        return bs2;
                    }
                    return bs1;
                }
                return bs1;
            } catch (Exception e2) {
                e1 = e2;
            }
        }
        // The log names the packet type through MessageTypes.nameOf, and the method then returns
        // null.
        Log.e("BinaryProtocol", "Error encoding packet type " + MessageTypes.nameOf(type) + ": " + e1.getMessage());
        return null;
    }

    /**
     * Appends a GestureElement holding handler; the fence orders the field write before the
     * element is passed to then().
     */
    public static final Modifier withGestureHandler(Modifier modifier, GestureHandler handler) {
        GestureElement element = new GestureElement();
        element.handler = handler;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Reads four bytes starting at i, least significant first; for example, {0x78, 0x56, 0x34,
     * 0x12} gives 0x12345678. i + 3 must lie within bs, or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static int readIntLE(int i, byte[] bs) {
        int i1 = bs[i] & 0xFF | (bs[i + 1] & 0xFF) << 8 | (bs[i + 2] & 0xFF) << 16;
        return (bs[i + 3] & 0xFF) << 24 | i1;
    }

    /**
     * The result depends only on the event's key code as converted by KeyCodes.toKey, not on the
     * action or meta state.
     */
    public static final long keyCodeToId(KeyEvent event) {
        return KeyCodes.toKey(event.getKeyCode());
    }

    /**
     * Throws any Throwable without requiring it to be declared: the cast to T is erased, so
     * checked exceptions pass through unchanged. The RuntimeException return type lets callers
     * write throw rethrow(e) to end a code path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

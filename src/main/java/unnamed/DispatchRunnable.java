/*
 * Each instance has a fixed kind and a payload, and run casts the payload to the type that kind
 * expects, so a payload of another type fails with ClassCastException. The jobs include forced
 * layout before semantics or content-capture checks, font loading for emoji support, lifecycle and
 * power-profile updates, a session sweep, a streaming AAC voice decoder, and keyboard show, hide
 * and restart handling. The font, sweep, lifecycle-registration and audio branches catch and
 * report exceptions instead of letting them leave run. As the kind 13 case shows, an instance is
 * built with its kind and given its payload before being posted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import com.bitchat.watch.MainActivity;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

// Runs one of several posted tasks on its payload, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 13 each have their own case, and any other value, negatives
     * included, runs the keyboard-request branch in default.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and works on; it must be set before run, and its runtime type
     * must match that kind's cast.
     */
    public Object payload;

    public DispatchRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 only forward to the payload; like 4, 6 and 12 they add no checks of
            // their own.
            case 0:
                ((SnapshotObserverManager) this.payload).run();
                return;
            case 1:
                ((DeferredAction) this.payload).perform();
                return;
            case 2: {
                // Layout is forced before the semantics check, so the check runs on a measured
                // tree; each step has its own trace section, closed in finally even when the step
                // throws.
                SemanticsRunner runner = (SemanticsRunner) this.payload;
                Trace.beginSection("measureAndLayout");
                try {
                    runner.host.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    runner.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Reached only when both steps returned normally; an exception leaves
                // checkScheduled unchanged.
                runner.checkScheduled = false;
                return;
            }
            case 3: {
                ContentCaptureTracker tracker = (ContentCaptureTracker) this.payload;
                // With no changes reported, nothing is measured or sent and appearPending keeps
                // its value.
                if (tracker.hasChanges()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        tracker.host.measureAndLayout(true);
                        // Walk the occupied slots of the open-addressing table and report ids that are no longer visible
                        HashMapBase map = tracker.map;
                        int[] keys = map.keys;
                        long[] control = map.metadata;
                        // Control words are read as groups of eight bytes, one byte per slot; the
                        // last array index is never used as a group start, so a three-word array
                        // scans groups 0 and 1.
                        int lastGroup = control.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = control[group];
                                // The mask keeps a bit only for bytes whose high bit is set and
                                // lowest bit clear; when all eight bytes are like that, none of
                                // them would pass the below-128 test inside, so the whole group is
                                // skipped.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for every group before lastGroup and 7 for lastGroup
                                    // itself: with group 1 and lastGroup 1 the difference is 0,
                                    // its complement is -1, and -1 shifted right unsigned by 31 is
                                    // 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of the shifted word belongs to the current
                                        // slot; a value below 128 marks an occupied slot whose key
                                        // is at index group times 8 plus slot.
                                        if ((255 & word) < 128) {
                                            int key = keys[(group << 3) + slot];
                                            // Each id in the table that is absent from
                                            // visibleIds() yields one VIEW_DISAPPEAR event tagged
                                            // with the session id and one signal on eventChannel.
                                            if (!tracker.visibleIds().contains(key)) {
                                                tracker.pendingEvents.add(new ContentCaptureEvent(key, tracker.sessionId, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                tracker.eventChannel.send(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // Only the last group has seven slots, so this ends the walk
                                    // after it; the check below ends the walk when that group was
                                    // skipped.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Appear events are sent only after the disappear pass, starting from the
                        // semantics root and using appearedNodes.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            tracker.sendAppearEvents(tracker.host.getSemanticsOwner().getRoot(), tracker.appearedNodes);
                        } finally {
                            Trace.endSection();
                        }
                        tracker.setVisibleIds(tracker.visibleIds());
                        tracker.flushEvents();
                        // Cleared only after the events are flushed; an exception in any earlier
                        // step leaves it set, while the outer trace section still closes.
                        tracker.appearPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4:
                ActivityHelper.configure((MainActivity) this.payload);
                return;
            case 5: {
                TaskHolder holder = (TaskHolder) this.payload;
                // The task runs at most once per assignment: it is cleared after a normal return,
                // but a task that throws stays in place.
                if (holder.task != null) {
                    holder.task.run();
                    holder.task = null;
                    return;
                }
                return;
            }
            case 6:
                WorkerHelper.execute((WorkerHelper) this.payload);
                return;
            case 7: {
                FontLoader loader = (FontLoader) this.payload;
                // A null listener under the lock means there is no one to deliver to, so
                // fetchFonts is never called.
                synchronized (loader.lock) {
                    if (loader.listener == null) {
                        return;
                    }
                }
                try {
                    FontRequestResult result = loader.fetchFonts();
                    int statusCode = result.statusCode;
                    if (statusCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any status other than 0 becomes an exception, and the catch below sends it
                    // to onFailed, the same as a null typeface or an unmappable file.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    EmojiCompatConfig config;
                    try {
                        // MetadataRepo creation is traced as a section nested inside the typeface
                        // build, and each section closes in finally even when the build throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        Typeface typeface = TypefaceBuilder.build(context, new FontRequestResult[]{result});
                        MappedByteBuffer buffer = ResultUtils.mapFontFile(loader.context, result.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            config = new EmojiCompatConfig(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The listener is read again under the lock because it may have changed since
                    // the first check; if it is now null, the config is dropped and reset still
                    // runs.
                    synchronized (loader.lock) {
                        FontLoadListener listener = loader.listener;
                        if (listener != null) {
                            listener.onLoaded(config);
                        }
                    }
                    loader.reset();
                } catch (Throwable e) {
                    // The catch takes any Throwable, so errors as well as exceptions reach
                    // onFailed, and reset is called on this path too.
                    synchronized (loader.lock) {
                        FontLoadListener listener = loader.listener;
                        if (listener != null) {
                            listener.onFailed(e);
                        }
                    }
                    loader.reset();
                }
                return;
            }
            case 8: {
                SessionManager noiseService = (SessionManager) this.payload;
                try {
                    // Passes the current wall-clock time in milliseconds; a failure is logged as a
                    // warning and run returns normally.
                    noiseService.sweepExpired(System.currentTimeMillis());
                    return;
                } catch (Exception exc) {
                    Log.w("NoiseSessionManager", "Handshake sweep failed: " + exc.getMessage());
                    return;
                }
            }
            case 9: {
                PowerStateManager manager = (PowerStateManager) this.payload;
                try {
                    ProcessLifecycle lifecycle = ProcessLifecycle.instance;
                    // The observer is added first, then inBackground is set from the state read
                    // just after: anything before STARTED counts as background, STARTED or later
                    // as foreground, and the profile is updated from that.
                    lifecycle.registry.addObserver(manager);
                    manager.inBackground = !(lifecycle.registry.currentState.compareTo(LifecycleState.STARTED) >= 0);
                    manager.updateProfile();
                    return;
                } catch (Exception e) {
                    ComposerUtils.logError("Failed to register process lifecycle observer: ", e.getMessage(), "PowerManager");
                    return;
                }
            }
            case 10: {
                ProcessLifecycle lifecycle = (ProcessLifecycle) this.payload;
                LifecycleRegistry registry = lifecycle.registry;
                // Pause is judged before stop, so ON_STOP can follow an ON_PAUSE sent in the same
                // call. With both counters at 0, both events go out; with resumedCounter 0 and
                // startedCounter 1, only ON_PAUSE; with resumedCounter 1 and startedCounter 0,
                // ON_STOP only if pauseSent was already true.
                if (lifecycle.resumedCounter == 0) {
                    lifecycle.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycle.startedCounter == 0 && lifecycle.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycle.stopSent = true;
                    return;
                }
                return;
            }
            case 11: {
                AudioPlaybackState state = (AudioPlaybackState) this.payload;
                // The queue holds encoded frames; stopped and endOfStream are shared flags, and
                // finally forces stopped to true however this branch exits.
                AtomicBoolean endOfStream = state.endOfStream;
                LinkedBlockingQueue<byte[]> queue = state.queue;
                AtomicBoolean stopped = state.stopped;
                MediaCodec codec = null;
                AudioTrack track = null;
                try {
                    // Let a few frames collect (for at most 500 ms after start) before decoding
                    while (!stopped.get() && queue.size() < 6 && System.currentTimeMillis() - state.startTime < 500L && !endOfStream.get()) {
                        Thread.sleep(10L);
                    }
                    // Returns without creating a decoder when stopped, or when the stream ended
                    // with nothing queued; finally still runs with both handles null.
                    if (stopped.get() || (queue.isEmpty() && endOfStream.get())) {
                        return;
                    }
                    // The decoder is set up for 16 kHz mono AAC with profile value 2 (AAC LC), and
                    // the two given bytes are passed as the codec-specific data csd-0.
                    MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 16000, 1);
                    format.setInteger("aac-profile", 2);
                    format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{20, 8}));
                    codec = MediaCodec.createDecoderByType("audio/mp4a-latm");
                    codec.configure(format, null, null, 0);
                    codec.start();
                    // Channel mask 4 and encoding 2 mean mono 16-bit PCM; the size is raised to at
                    // least 4096 bytes, which also replaces any negative error code, so a result
                    // of 1280 becomes 4096.
                    int minBufferSize = AudioTrack.getMinBufferSize(16000, 4, 2);
                    if (minBufferSize < 4096) {
                        minBufferSize = 4096;
                    }
                    // Streaming-mode track with voice-communication usage and speech content,
                    // matching the decoder's 16 kHz mono output.
                    track = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(2).setContentType(1).build()).setAudioFormat(new AudioFormat.Builder().setSampleRate(16000).setChannelMask(4).setEncoding(2).build()).setTransferMode(1).setBufferSizeInBytes(minBufferSize).build();
                    track.play();
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    boolean outputDone = false;
                    long presentationTimeUs = 0;
                    boolean sentEnd = false;
                    byte[] heldFrame = null;
                    while (!stopped.get() && !outputDone) {
                        // Once the end-of-stream marker is queued, no more input is fed, and the
                        // loop only drains output until the decoder reports the end.
                        if (!sentEnd) {
                            // The 25 ms poll keeps the loop draining decoder output while input is
                            // idle; a frame held back from the last pass goes first.
                            byte[] bytes = heldFrame != null ? heldFrame : (byte[]) queue.poll(25, TimeUnit.MILLISECONDS);
                            heldFrame = null;
                            if (bytes != null) {
                                int bufferIndex = codec.dequeueInputBuffer(10000);
                                if (bufferIndex >= 0) {
                                    ByteBuffer inputBuffer = codec.getInputBuffer(bufferIndex);
                                    if (inputBuffer != null) {
                                        // The buffer is cleared before the copy; a frame larger
                                        // than its capacity throws, and playback ends through the
                                        // generic catch below.
                                        inputBuffer.clear();
                                        inputBuffer.put(bytes);
                                    }
                                    codec.queueInputBuffer(bufferIndex, 0, bytes.length, presentationTimeUs, 0);
                                    // Each frame advances 64 ms: 1024 samples at 16,000 Hz is
                                    // 0.064 s, the AAC-LC frame length, so the third frame is
                                    // stamped 128000.
                                    presentationTimeUs += 64000;
                                } else {
                                    // If no input buffer frees up within 10 ms, the frame is held
                                    // and tried again before any later frame.
                                    heldFrame = bytes;
                                }
                            } else if (endOfStream.get()) {
                                // The end marker is queued only after a poll came back empty with
                                // endOfStream set, as an empty buffer with flag 4 (end of stream);
                                // if no input buffer is free, it is retried on the next pass.
                                int bufferIndex = codec.dequeueInputBuffer(10000);
                                if (bufferIndex >= 0) {
                                    codec.queueInputBuffer(bufferIndex, 0, 0, presentationTimeUs, 4);
                                    sentEnd = true;
                                }
                            }
                        }
                        // Output is drained on every pass, even while input waits, with a 10 ms
                        // timeout.
                        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000);
                        // -2 signals a format change and -1 that no output is ready yet; these
                        // two, and any other negative index, just start the next pass.
                        if (outputIndex == -2) {
                            continue;
                        } else if (outputIndex != -1) {
                            if (outputIndex < 0) {
                                continue;
                            } else {
                                ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                                // Position and limit are narrowed to the valid region before
                                // copying; write mode 0 blocks until the whole PCM chunk is
                                // accepted by the track.
                                if (outputBuffer != null && bufferInfo.size > 0) {
                                    outputBuffer.position(bufferInfo.offset);
                                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                    byte[] bytes = new byte[bufferInfo.size];
                                    outputBuffer.get(bytes);
                                    track.write(bytes, 0, bytes.length, 0);
                                }
                                // Flag 4 on an output buffer marks the decoder's end of stream and
                                // ends the loop; the buffer is released without rendering because
                                // its PCM was already copied.
                                outputDone = (bufferInfo.flags & 4) != 0;
                                codec.releaseOutputBuffer(outputIndex, false);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the thread's owner can still see it; playback
                    // then ends without logging.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    Log.w("PttAudioPlayer", "Live playback stopped: " + e.getMessage());
                } finally {
                    // Each stop and release call has its own try, so one failing call does not
                    // skip the rest; the track is stopped and released before the decoder.
                    stopped.set(true);
                    if (track != null) {
                        try {
                            track.stop();
                        } catch (Throwable th) {
                            ResultUtils.captureFailure(th);
                        }
                    }
                    if (track != null) {
                        try {
                            track.release();
                        } catch (Throwable th) {
                            ResultUtils.captureFailure(th);
                        }
                    }
                    if (codec != null) {
                        try {
                            codec.stop();
                        } catch (Throwable th) {
                            ResultUtils.captureFailure(th);
                        }
                    }
                    if (codec != null) {
                        try {
                            codec.release();
                        } catch (Throwable th) {
                            ResultUtils.captureFailure(th);
                        }
                    }
                }
                return;
            }
            case 12:
                FocusHelper.restoreFocus((FocusHelper) this.payload);
                return;
            // Posted by the default branch with the focus target as payload; that view supplies
            // the input-method service and is the view the keyboard is shown for.
            case 13:
                ((InputMethodManager) ((View) this.payload).getContext().getSystemService("input_method")).showSoftInput((View) this.payload, 0);
                return;
            default: {
                // Queued keyboard requests are replayed in order into two final decisions, restart
                // and show, which are then applied once.
                InputConnectionState state = (InputConnectionState) this.payload;
                InputSessionData data = state.session;
                // Cleared first, so it is also cleared on the early return below.
                state.pending = null;
                ImeRequestQueue queue = state.queue;
                View view = state.view;
                // If this view lacks focus and another text editor in the window holds it, every
                // queued request is discarded without touching the keyboard.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.flush();
                        return;
                    }
                }
                Object[] requests = queue.requests;
                int size = queue.size;
                Boolean restartRequest = null;
                Boolean showRequest = null;
                // Later requests override earlier ones. Ordinal 0 sets restart and show to true,
                // ordinal 1 sets both to false, and ordinals 2 and 3 set show to true for
                // ShowKeyboard and false otherwise, but they are ignored once restart is false. So
                // [1, ShowKeyboard] ends with show false.
                for (int i = 0; i < size; i++) {
                    ImeRequest request = (ImeRequest) requests[i];
                    int ordinal = request.ordinal();
                    if (ordinal == 0) {
                        restartRequest = Boolean.TRUE;
                        showRequest = restartRequest;
                    } else if (ordinal == 1) {
                        restartRequest = Boolean.FALSE;
                        showRequest = restartRequest;
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (!Checks.equal(restartRequest, Boolean.FALSE)) {
                            showRequest = request == ImeRequest.ShowKeyboard;
                        }
                    } else {
                        // An unknown ordinal returns before flush, so the queue keeps its
                        // requests.
                        Errors.fail();
                        return;
                    }
                }
                queue.flush();
                // A true restart is applied before the keyboard is shown, while a false one calls
                // restartInput after the show or hide below; either way restartInput runs once.
                if (Checks.equal(restartRequest, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) data.inputMethodManager).getValue()).restartInput((View) data.view);
                }
                if (showRequest != null) {
                    boolean booleanValue = showRequest;
                    ObjectAdapter adapter = (ObjectAdapter) data.adapter;
                    WindowInsetsController windowInsetsController = null;
                    if (booleanValue) {
                        // Shows the IME through the root view's insets controller when one exists,
                        // then also posts a showSoftInput for a focused target.
                        ImeViewHolder holder = (ImeViewHolder) adapter.delegate;
                        View rootView = (View) holder.rootView;
                        if (rootView != null) {
                            windowInsetsController = rootView.getWindowInsetsController();
                        }
                        if (windowInsetsController != null) {
                            windowInsetsController.show(WindowInsets.Type.ime());
                        }
                        View editor = (View) holder.editor;
                        if (editor != null) {
                            View target;
                            // An editor that is a text editor, or is in edit mode, takes focus and
                            // becomes the target; otherwise the window's current focus is used,
                            // falling back to the content view.
                            if (!editor.isInEditMode() && !editor.onCheckIsTextEditor()) {
                                target = editor.getRootView().findFocus();
                            } else {
                                editor.requestFocus();
                                target = editor;
                            }
                            if (target == null) {
                                target = editor.getRootView().findViewById(android.R.id.content);
                            }
                            // The request is posted only when the target's window has focus;
                            // otherwise only the insets call above takes effect.
                            if (target != null && target.hasWindowFocus()) {
                                DispatchRunnable showRunnable = new DispatchRunnable(13);
                                showRunnable.payload = target;
                                // Orders the payload store before the runnable is posted to the
                                // view.
                                VarHandle.storeStoreFence();
                                target.post(showRunnable);
                            }
                        }
                    } else {
                        ImeViewHolder holder = (ImeViewHolder) adapter.delegate;
                        View rootView = (View) holder.rootView;
                        if (rootView != null) {
                            windowInsetsController = rootView.getWindowInsetsController();
                        }
                        if (windowInsetsController != null) {
                            // The listener gets the flag; if the flag is still false right after
                            // registering, hideSoftInputFromWindow is also called for the root
                            // window, and the listener is removed before the controller hides the
                            // IME.
                            AtomicBoolean changed = new AtomicBoolean(false);
                            InsetsChangedListener listener = new InsetsChangedListener();
                            listener.changed = changed;
                            VarHandle.storeStoreFence();
                            windowInsetsController.addOnControllableInsetsChangedListener(listener);
                            if (!changed.get() && rootView != null) {
                                ((InputMethodManager) rootView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                            }
                            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
                            windowInsetsController.hide(WindowInsets.Type.ime());
                        } else {
                            // Without a controller, hiding falls back to hideSoftInputFromWindow
                            // on the editor's window token; nothing happens if no editor is held.
                            View editor = (View) holder.editor;
                            if (editor != null) {
                                ((InputMethodManager) editor.getContext().getSystemService("input_method")).hideSoftInputFromWindow(editor.getWindowToken(), 0);
                            }
                        }
                    }
                }
                if (Checks.equal(restartRequest, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) data.inputMethodManager).getValue()).restartInput((View) data.view);
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Packs many small deferred actions into one Producer. The constructor fixes an integer id, the
 * caller sets payload, and run switches on the id, casts payload to the type that branch expects
 * and returns that branch's result. Branches range from plain casts and getters to building a full
 * identity and session state, reconciling focus traversal chains and notifying snapshot observers.
 * invoke just calls run, and every Throwable raised inside run leaves through rethrow unchanged,
 * so checked exceptions propagate without being declared.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Runs one of several deferred actions, selected by taskId, on the attached payload.
final public class DispatchTask implements Producer {
    /**
     * Chooses the branch in run. Ids 0 to 28 have their own cases, and any other value falls to
     * the default branch, which expects an AttachedNode payload.
     */
    public final int taskId;
    /**
     * The constructor leaves this unset, and each branch casts it to its own type. It must
     * therefore hold a matching object before run or invoke, or the cast throws
     * ClassCastException.
     */
    public Object payload;

    public DispatchTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object run() {
        try {
            switch (taskId) {
                // Cases 0 to 8 each make at most one call on the cast payload, and the branches
                // run only for their effect return Unit.INSTANCE.
                case 0 -> {
                    CoroutineUtils.invalidate((StateHolder) this.payload);
                    return Unit.INSTANCE;
                }

                case 1 -> {
                    return ((ValueSource) this.payload).compute();
                }

                case 2 -> {
                    // Two casts apply, so the payload must be a LoadListener that is also a
                    // FontLoadListener.
                    return ((FontLoadListener) (LoadListener) this.payload).value;
                }

                case 3 -> {
                    // Cases 3, 4 and 24 return payload itself, and the cast only checks its type.
                    return (ValueHolder) this.payload;
                }

                case 4 -> {
                    return (ResultHolder) this.payload;
                }

                case 5 -> {
                    Producer producer = ((KeyBindingNode) this.payload).onLongClick;
                    // A missing long-click handler is not an error, and the branch returns TRUE
                    // either way.
                    if (producer != null) {
                        producer.run();
                    }

                    return Boolean.TRUE;
                }

                case 6 -> {
                    LayoutInfo layoutCoordinates = (LayoutInfo) this.payload;
                    return new LayoutSnapshot(layoutCoordinates, 0.0f);
                }

                case 7 -> {
                    return ((StateReader) this.payload).read();
                }

                case 8 -> {
                    ((CloseableResource) this.payload).close();
                    return Unit.INSTANCE;
                }

                case 9 -> {
                    // Builds an IdentityState in a fixed order: load or create the static key
                    // pair, then load or create the signing key pair, then build the
                    // SessionManager from the static keys. The session manager therefore only ever
                    // sees the final static keys.
                    Context context = ((ContextHolder) this.payload).context;
                    IdentityState manager = new IdentityState();
                    new ConcurrentHashMap<>();
                    new ConcurrentHashMap<>();
                    manager.tracker = HostRef.shared.create();
                    IdentityManager secureManager = manager.identityManager = new IdentityManager(context);
                    // These 32-byte buffers are replaced by the loaded or generated keys before
                    // the static key is read further down.
                    manager.staticPrivateKey = new byte[32];
                    manager.staticPublicKey = new byte[32];

                    // Load or generate the static identity key
                    Preferences prefs = secureManager.prefs;
                    KeyPair staticKeyPair;
                    try {
                        // Try to load existing identity key
                        String storedPrivKey = prefs.getString("static_private_key", null);
                        String storedPubKey = prefs.getString("static_public_key", null);
                        // Both entries must exist and each must decode to exactly 32 bytes. A lone
                        // entry, a wrong size or a decode exception yields null, which leads to a
                        // new key pair. Decoding uses Base64 flag 0, the same flag used when
                        // saving.
                        if (storedPrivKey != null && storedPubKey != null) {
                            byte[] privateKey = Base64.decode(storedPrivKey, 0);
                            byte[] publicKey = Base64.decode(storedPubKey, 0);
                            if (privateKey.length == 32 && publicKey.length == 32) {
                                Log.d("SecureIdentityStateManager", "Loaded static identity key from secure storage");
                                staticKeyPair = new KeyPair(privateKey, publicKey);
                            } else {
                                Log.w("SecureIdentityStateManager", "Invalid key sizes in storage, returning null");
                                staticKeyPair = null;
                            }
                        } else {
                            Log.d("SecureIdentityStateManager", "No static identity key found in storage");
                            staticKeyPair = null;
                        }
                    } catch (Exception e) {
                        // Load failures are only logged and fall back to generation, whereas
                        // generation and save failures below are logged and rethrown, which aborts
                        // the whole branch.
                        ComposerUtils.logError("Failed to load static key: ", e.getMessage(), "SecureIdentityStateManager");
                        staticKeyPair = null;
                    }

                    if (staticKeyPair != null) {
                        // Key exists, use it
                        manager.staticPrivateKey = (byte[]) staticKeyPair.first;
                        manager.staticPublicKey = (byte[]) staticKeyPair.second;
                        Log.d("NoiseEncryptionService", "Identity loaded: ".concat(
                                StringUtils.take(IdentityState.fingerprint(manager.staticPublicKey), 16)));
                    } else {
                        // Generate new identity
                        byte[] privateKey;
                        byte[] publicKey;
                        try {
                            // Both keys are copied into fresh 32-byte buffers before destroy is
                            // called on the agreement object.
                            KeyAgreement agreement = KeyAgreementFactory.create("25519");
                            agreement.generateKeyPair();
                            privateKey = new byte[32];
                            publicKey = new byte[32];
                            agreement.getPrivateKey(privateKey);
                            agreement.getPublicKey(0, publicKey);
                            agreement.destroy();
                        } catch (Exception exception) {
                            ComposerUtils.logError("Failed to generate key pair: ", exception.getMessage(), "NoiseEncryptionService");
                            throw exception;
                        }

                        // The keys are assigned before saving, but if saving throws the exception
                        // escapes run and this manager is never returned.
                        manager.staticPrivateKey = privateKey;
                        manager.staticPublicKey = publicKey;
                        IdentityManager identityManager = manager.identityManager;
                        try {
                            // Both entries go through one editor and a single apply, matching the
                            // pair the loader requires.
                            String encodedPrivateKey = Base64.encodeToString(privateKey, 0);
                            String encodedPublicKey = Base64.encodeToString(publicKey, 0);
                            PreferencesEditor editor = (PreferencesEditor) identityManager.prefs.edit();
                            editor.putString("static_private_key", encodedPrivateKey);
                            editor.putString("static_public_key", encodedPublicKey);
                            editor.apply();
                            Log.d("SecureIdentityStateManager", "Saved static identity key to secure storage");
                        } catch (Exception exception) {
                            ComposerUtils.logError("Failed to save static key: ", exception.getMessage(), "SecureIdentityStateManager");
                            throw exception;
                        }
                    }

                    // Load or generate Ed25519 signing key
                    Preferences signingPrefs = manager.identityManager.prefs;
                    KeyPair signingKeyPair = null;
                    try {
                        // The static key's load rules apply here too: both entries present and
                        // both 32 bytes after decoding, otherwise a new signing pair is generated.
                        // Errors in this block are only logged.
                        String privSigningKey = signingPrefs.getString("signing_private_key", null);
                        String pubSigningKey = signingPrefs.getString("signing_public_key", null);
                        if (privSigningKey != null && pubSigningKey != null) {
                            byte[] privSigningKeyBytes = Base64.decode(privSigningKey, 0);
                            byte[] pubSigningKeyBytes = Base64.decode(pubSigningKey, 0);
                            if (privSigningKeyBytes.length == 32 && pubSigningKeyBytes.length == 32) {
                                Log.d("SecureIdentityStateManager", "Loaded Ed25519 signing key from secure storage");
                                signingKeyPair = new KeyPair(privSigningKeyBytes, pubSigningKeyBytes);
                            } else {
                                Log.w("SecureIdentityStateManager", "Invalid signing key sizes in storage, returning null");
                            }
                        } else {
                            Log.d("SecureIdentityStateManager", "No Ed25519 signing key found in storage");
                        }
                    } catch (Exception e) {
                        ComposerUtils.logError("Failed to load signing key: ", e.getMessage(), "SecureIdentityStateManager");
                    }

                    if (signingKeyPair != null) {
                        // Key exists, use it
                        byte[] signingPrivateKey = (byte[]) signingKeyPair.first;
                        byte[] signingPublicKey = (byte[]) signingKeyPair.second;
                    } else {
                        // Generate new Ed25519 signing key
                        byte[] signingPrivateKey;
                        byte[] signingPublicKey;
                        try {
                            // The signing private key is a 32-byte random seed from SecureRandom.
                            // expandSeed turns it into key state, from which derivePublicKey fills
                            // the 32-byte public key, and a copy of the seed is kept as the
                            // private key.
                            SecureRandom random = new SecureRandom();
                            ((RandomSource) RandomProvider.current.get()).getClass();
                            byte[] seed = new byte[32];
                            random.nextBytes(seed);
                            SigningKeyState keyState;
                            synchronized (seed) {
                                keyState = SharedUtils.expandSeed(seed);
                            }
                            signingPrivateKey = ByteArrays.copy(seed);
                            signingPublicKey = new byte[32];
                            SharedUtils.derivePublicKey(keyState, signingPublicKey);
                        } catch (Exception e) {
                            ComposerUtils.logError("Failed to generate Ed25519 key pair: ", e.getMessage(), "NoiseEncryptionService");
                            throw e;
                        }

                        IdentityManager identityManager = manager.identityManager;
                        try {
                            // Only the private key's length is checked here. The public size in
                            // the message is a fixed 32, which is the size of the buffer allocated
                            // above.
                            if (signingPrivateKey.length != 32) {
                                String message = "Invalid signing key sizes: private=" + signingPrivateKey.length + ", public=32";
                                throw new IllegalArgumentException(message);
                            }
                            String encodedPrivateKey = Base64.encodeToString(signingPrivateKey, 0);
                            String encodedPublicKey = Base64.encodeToString(signingPublicKey, 0);
                            PreferencesEditor editor = (PreferencesEditor) identityManager.prefs.edit();
                            editor.putString("signing_private_key", encodedPrivateKey);
                            editor.putString("signing_public_key", encodedPublicKey);
                            editor.apply();
                            Log.d("SecureIdentityStateManager", "Saved Ed25519 signing key to secure storage");
                        } catch (Exception e) {
                            ComposerUtils.logError("Failed to save signing key: ", e.getMessage(), "SecureIdentityStateManager");
                            throw e;
                        }
                    }

                    // Short fingerprint of the static public key
                    String fingerprint = StringUtils.take(IdentityState.fingerprint(manager.staticPublicKey), 16);
                    byte[] staticPrivateKey = manager.staticPrivateKey;
                    byte[] staticPublicKey = manager.staticPublicKey;
                    // The session manager receives the static pair, not the signing pair, and
                    // starts with empty session and handshake maps.
                    SessionManager sessionManager = new SessionManager();
                    sessionManager.privateKey = staticPrivateKey;
                    sessionManager.publicKey = staticPublicKey;
                    sessionManager.localFingerprint = fingerprint;
                    sessionManager.sessions = new ConcurrentHashMap<>();
                    sessionManager.handshakes = new ConcurrentHashMap<>();
                    // A single-thread scheduler runs DispatchRunnable id 8 against the session
                    // manager with a fixed delay. The first run comes 2000 ms after scheduling and
                    // each later run 2000 ms after the previous one finishes, so runs never
                    // overlap.
                    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new SessionThreadFactory());
                    DispatchRunnable periodicTask = new DispatchRunnable(8);
                    periodicTask.payload = sessionManager;
                    service.scheduleWithFixedDelay(periodicTask, 2000L, 2000L, TimeUnit.MILLISECONDS);
                    sessionManager.sweeper = service;
                    manager.sessionManager = sessionManager;
                    // Session events go to SessionCallback id 11, which holds the owning
                    // IdentityState.
                    SessionCallback callback = new SessionCallback(11);
                    callback.owner = manager;
                    sessionManager.onSessionEvent = callback;
                    return manager;
                }

                case 10 -> {
                    // Assumes slot and its job are non-null. An active job is cancelled before the
                    // slot is replaced by the factory's new one, and progress restarts at 0.0f.
                    SlotSwitcher payload = (SlotSwitcher) this.payload;
                    SlotState nodeOrNull = payload.slot;
                    if (nodeOrNull.job.isActive()) {
                        nodeOrNull.job.cancel(null);
                    }

                    payload.slot = (SlotState) payload.slotFactory.run();
                    payload.progress = 0.0f;
                    return Unit.INSTANCE;
                }

                case 11 -> {
                    // This is the branch behind PainterNode's request-focus action, and it returns
                    // whatever FocusNode.requestFocus returns for that node's focus node.
                    return FocusNode.requestFocus(((PainterNode) this.payload).focusNode);
                }

                case 12 -> {
                    // Returns at once when nothing is scheduled. Otherwise it finds the affected
                    // nodes, derives a new chain and, if that chain differs from the active one,
                    // activates a focusable newcomer or clears focus. The schedule is then
                    // emptied.
                    TraversalNode payload = (TraversalNode) this.payload;
                    ArrayList<TraversalNode> scheduledTraverals = TraversalNode.scheduledTraversals;
                    if (scheduledTraverals.isEmpty()) {
                        return Unit.INSTANCE;
                    }

                    TraversalNode hoistedNode = (TraversalNode) CollectionUtils.firstOrNull(TraversalNode.activeChain);
                    if (hoistedNode != null) {
                        // The first node of the current chain is appended to the schedule so it is
                        // re-examined too. The size is read after this append, so the added node
                        // is included in the loop.
                        scheduledTraverals.add(hoistedNode);
                    }

                    ArrayList<TraversalNode> affectedNodes = new ArrayList<>(scheduledTraverals.size());
                    int traversalCount = scheduledTraverals.size();

                    for (int i = 0; i < traversalCount; ++i) {
                        TraversalNode currentNode = scheduledTraverals.get(i);
                        TraversalNode ancestor = currentNode;
                        if (currentNode.isAttached) {
                            // Climb through group ancestors; a node with no other ancestor is affected
                            while (true) {
                                if (ancestor == null) {
                                    affectedNodes.add(currentNode);
                                    break;
                                }

                                // The first step moves to the parent. A non-group parent ends the
                                // climb without marking, a group parent keeps it going, and
                                // reaching null marks the node. Example: A under group G, where G
                                // has no parent, is affected, while B under a non-group parent is
                                // not.
                                ancestor = (TraversalNode) NodeTree.parentOf(ancestor);
                                if (ancestor != null && !ancestor.isGroup) {
                                    break;
                                }
                            }
                        }
                    }

                    if (!affectedNodes.isEmpty()) {
                        List<TraversalNode> newChain = DefaultSettings.emptyList;
                        TraversalNode lowestCommonApexParent = null;
                        traversalCount = affectedNodes.size();

                        // The first affected node that is itself a group decides the new chain. If
                        // none is a group, or its parentGroup is null, the new chain stays
                        // DefaultSettings.emptyList.
                        for (int hasCoordinators = 0; hasCoordinators < traversalCount; ++hasCoordinators) {
                            TraversalNode parent = affectedNodes.get(hasCoordinators);
                            if (parent.isGroup) {
                                lowestCommonApexParent = parent;
                                break;
                            }
                        }

                        if (lowestCommonApexParent != null) {
                            TraversalNode group = lowestCommonApexParent.parentGroup();
                            if (group != null) {
                                newChain = group.chain();
                            }
                        }

                        if (!newChain.equals(TraversalNode.activeChain)) {
                            traversalCount = newChain.size();
                            boolean needsLayout = false;

                            // needsLayout becomes true at the first newcomer that is focusable, so
                            // at most one node is activated per run.
                            for (int index = 0; index < traversalCount; ++index) {
                                TraversalNode node = newChain.get(index);
                                if (!TraversalNode.activeChain.contains(node) && node.isFocusable && !needsLayout) {
                                    needsLayout = true;
                                    ChannelFactory.activate(node);
                                }
                            }

                            traversalCount = TraversalNode.activeChain.size();

                            for (int sharedData = 0; sharedData < traversalCount; ++sharedData) {
                                TraversalNode node = (TraversalNode) TraversalNode.activeChain.get(sharedData);
                                if (!newChain.contains(node)) {
                                    node.getClass();
                                }
                            }

                            // When no newcomer was activated, focus is cleared through the focus
                            // controller read from the payload's locals.
                            if (!needsLayout) {
                                ((FocusControllerImpl) (FocusController) CoroutineUtils.readLocal(payload, Locals.FOCUS_CONTROLLER))
                                        .clearFocus(8, false, true);
                            }

                            // Storing a new ArrayList means later changes to newChain's list
                            // cannot alter activeChain.
                            TraversalNode.activeChain = new ArrayList<>(newChain);
                        }
                    }

                    // The schedule is cleared even when no node was affected or the chain was
                    // unchanged.
                    scheduledTraverals.clear();
                    return Unit.INSTANCE;
                }

                case 13 -> {
                    return SyncRunner.fromContext(((CoroutineScope) this.payload).getCoroutineContext());
                }

                case 14 -> {
                    // The input method service is looked up through the target view's own context.
                    Object systemService = ((View) ((HostRef) this.payload).target).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }

                case 15 -> {
                    View view = ((InputHost) this.payload).view;
                    // Passing false sets BaseInputConnection's fullEditor flag off.
                    return new BaseInputConnection(view, false);
                }

                case 16 -> {
                    Channel payload = (Channel) this.payload;
                    Object value = payload.tryReceive();
                    Object received = null;
                    // A Closed result from tryReceive becomes null, and any other value is
                    // returned as the received item.
                    if (!(value instanceof Closed)) {
                        received = value;
                    }

                    return (ReceivedItem) received;
                }

                case 17 -> {
                    NodeMonitor monitor = (NodeMonitor) this.payload;
                    // Wires the description to an emoji config in order. A MonitorCallback with id
                    // 4 holds the monitor, the config gets that callback and a fresh registry,
                    // attach is called with the description, and only then is the config stored on
                    // the description.
                    MonitorDescription description = new MonitorDescription();
                    MonitorCallback config = new MonitorCallback(4);
                    config.monitor = monitor;
                    EmojiCompatConfig emojiCompat = new EmojiCompatConfig();
                    emojiCompat.callback = config;

                    ExecutorState cachedExecutor = new ExecutorState();
                    // The registry starts in Status.INITIAL with an empty pending state, a derived
                    // wrapper of pending, two event queues and empty added, removed and changed
                    // sets.
                    cachedExecutor.state = CoroutineUtils.stateOf(Status.INITIAL);
                    cachedExecutor.pending = CoroutineUtils.stateOf(EmptyState.INSTANCE);

                    cachedExecutor.derived = SharedUtils.wrap(cachedExecutor.pending);

                    cachedExecutor.events = new EventQueue();
                    cachedExecutor.deferredEvents = new EventQueue();
                    cachedExecutor.added = new LinkedHashSet<>();
                    cachedExecutor.removed = new LinkedHashSet<>();
                    cachedExecutor.changed = new LinkedHashSet<>();

                    emojiCompat.registry = cachedExecutor;

                    new LinkedHashSet<>();
                    emojiCompat.listeners = new LinkedHashSet<>();
                    emojiCompat.observers = new LinkedHashSet<>();
                    emojiCompat.attach(description);

                    description.config = emojiCompat;

                    return description;
                }

                case 18 -> {
                    SlotContent payload = (SlotContent) this.payload;
                    SlotState slot = new SlotState();
                    slot.source = payload;
                    // The new slot holds its source, a float animation built from 0.0f and 30, and
                    // a fresh job, which is the job case 10 cancels if it is still active.
                    slot.config = SharedUtils.newFloatAnim(0.0f, 30);
                    slot.job = SharedUtils.newJob();
                    return slot;
                }

                case 19 -> {
                    FadeState payload = (FadeState) this.payload;
                    // The result is true when the state is hidden or progress exceeds 0.75. For
                    // example, visible at 0.5 gives false, visible at 0.8 gives true, and hidden
                    // gives true at any progress.
                    return !((Boolean) payload.visible.getValue()).booleanValue() || ((Number) payload.progress()).floatValue() > 0.75f;
                }

                case 20 -> {
                    SavedValue payload = (SavedValue) this.payload;
                    ValueReader reader = payload.reader;
                    Object value = payload.value;
                    Object result;
                    // A null value is reported through ErrorsHolder.throwIllegalState instead of
                    // being passed to the reader.
                    if (value != null) {
                        result = reader.read(payload, value);
                    } else {
                        ErrorsHolder.throwIllegalState("Value should be initialized");
                        result = null;
                    }

                    return result;
                }

                case 21 -> {
                    StateOwner payload = (StateOwner) this.payload;
                    ImeViewHolder savedStateRegistryController = payload.stateController;
                    // Without a controller the result is null. With one, state is saved into a new
                    // empty bundle, and a bundle that stays empty also yields null, so callers
                    // only receive bundles with entries.
                    boolean isValidArgs = savedStateRegistryController != null;
                    if (isValidArgs) {
                        KeyPair[] pairs = new KeyPair[0];
                        Bundle bundle = CoroutineUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));

                        savedStateRegistryController.saveState(bundle);

                        return !bundle.isEmpty() ? bundle : null;
                    }

                    return null;
                }

                case 22 -> {
                    LifecycleHost lifecycle = (LifecycleComponent) this.payload;
                    LifecycleTracker tracker = lifecycle.lifecycle();
                    // A LifecycleTask with id 0, holding a reference to the host, is registered as
                    // an observer of the host's lifecycle.
                    LifecycleTask task = new LifecycleTask(0);
                    task.owner = lifecycle;
                    tracker.addObserver(task);
                    return Unit.INSTANCE;
                }

                case 23 -> {
                    ScrollableNode payload = (ScrollableNode) this.payload;
                    // Both fields are rewritten on every run, so a missing factory leaves
                    // overscrollEffect null instead of keeping an older effect.
                    OverscrollSource factory = (OverscrollSource) CoroutineUtils.readLocal(payload, OverscrollLocals.FACTORY);
                    payload.overscrollFactory = factory;
                    OverscrollHandler effect = null;
                    if (factory != null) {
                        effect = factory.createEffect();
                    }

                    payload.overscrollEffect = effect;
                    return Unit.INSTANCE;
                }

                case 24 -> {
                    return (ViewParent) this.payload;
                }

                case 25 -> {
                    SizedBrushState payload = (SizedBrushState) this.payload;
                    ObservableValue size = payload.size;
                    // The result stays null when either check on the packed size fails.
                    Object result = null;
                    // Only a set, non-empty size yields the source's value
                    if (((PackedSize) size.getValue()).packedValue != 9205357640488583168L
                            && !PackedSize.isEmpty(((PackedSize) size.getValue()).packedValue)) {
                        FontLoadListener source = payload.source;
                        long packedSize = ((PackedSize) size.getValue()).packedValue;
                        result = source.value;
                    }

                    return result;
                }

                case 26 -> {
                    // Repeats notification rounds for as long as drainChanges returns true. Each
                    // round holds payload.lock, and isNotifying blocks a nested round, because
                    // Java monitors are reentrant and a callback on this thread could re-enter
                    // while the lock is held. A skipped round still calls drainChanges.
                    SnapshotObserver payload = (SnapshotObserver) this.payload;
                    boolean value = true;

                    while (value) {
                        synchronized (payload.lock) {
                            if (!payload.isNotifying) {
                                payload.isNotifying = true;

                                try {
                                    ImeRequestQueue scopes = payload.observedScopes;
                                    Object[] content = scopes.content;
                                    int scopeCount = scopes.size;

                                    for (int index = 0; index < scopeCount; ++index) {
                                        ObservedScope scope = (ObservedScope) content[index];
                                        // Each element of the scope's invalidated set is passed to
                                        // its onChanged callback, and the set is then cleared.
                                        HashedSet changedSet = scope.invalidated;
                                        ValueCallback callback = scope.onChanged;
                                        Object[] elements = changedSet.elements;
                                        long[] metadata = changedSet.metadata;
                                        // Metadata is read as 8-byte words with one byte per slot.
                                        // With a metadata length of 1, lastGroup is -1 and the
                                        // whole set is skipped.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;

                                            // Visit every occupied slot recorded in the set's metadata
                                            while (true) {
                                                long word = metadata[group];
                                                // Words whose mask test equals the constant are
                                                // passed over without visiting their slots.
                                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                                    // For any group before lastGroup the shift term is
                                                    // 0, giving 8 slots. At lastGroup, ~0 is -1 and -1
                                                    // >>> 31 is 1, giving 7. Example: with lastGroup 2,
                                                    // group 1 scans 8 slots and group 2 scans 7.
                                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                                    for (int slot = 0; slot < slotCount; ++slot) {
                                                        // A low byte below 128 sends the element at index
                                                        // group*8 + slot to the callback, and the word then
                                                        // shifts right by 8 to expose the next slot's byte.
                                                        if ((255L & word) < 128L) {
                                                            callback.accept(elements[(group << 3) + slot]);
                                                        }

                                                        word >>= 8;
                                                    }

                                                    // Fewer than 8 slots means the last group was just
                                                    // scanned, so the scan ends.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }

                                                if (group == lastGroup) {
                                                    break;
                                                }

                                                ++group;
                                            }
                                        }

                                        changedSet.clear();
                                    }
                                } finally {
                                    // Resetting in finally means a throwing callback cannot leave
                                    // every later round skipped.
                                    payload.isNotifying = false;
                                }
                            }
                        }

                        // drainChanges runs outside the lock, and a true result starts another
                        // round.
                        value = payload.drainChanges();
                    }

                    return Unit.INSTANCE;
                }

                case 27 -> {
                    TextStateNode payload = (TextStateNode) this.payload;
                    // After substitution is dropped, semantics, measurement and the node itself
                    // are invalidated in that order, and the branch returns TRUE.
                    payload.substitution = null;
                    SyncRunner.invalidateSemantics(payload);
                    LayoutInvalidator.invalidateMeasurement(payload);
                    CoroutineUtils.invalidate(payload);
                    return Boolean.TRUE;
                }

                case 28 -> {
                    PendingIntent pendingIntent = ((RemoteAction) this.payload).getActionIntent();
                    // API level 34 and above sends with ActivityOptions.makeBasic passed through
                    // OptionsUtils.configure and only logs a CanceledException. Older levels call
                    // plain send, whose CanceledException leaves run through rethrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(OptionsUtils.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }

                    return Unit.INSTANCE;
                }

                default -> {
                    AttachedNode payload = (AttachedNode) this.payload;
                    // An unattached node gives Bounds.EMPTY without calling requireOwner.
                    return (!payload.isAttached ? Bounds.EMPTY : NodeQueries.requireOwner(payload));
                }
            }
        } catch (Throwable thrown) {
            // This catch covers the whole switch, so an exception from any branch, checked ones
            // included, propagates as the same object.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke() {
        // Callers get the same result through run or invoke.
        return run();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked at runtime,
        // so the original Throwable is thrown as-is. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}

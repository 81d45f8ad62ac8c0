/*
 * Runs many kinds of DispatchTask, DispatchRunnable and CaseDispatcher against small hand-built
 * payloads without Android, checking for each kind the value returned or the state left behind.
 * The run helper covers DispatchTask, whose run returns a value. DispatchRunnable cases call run
 * directly, and CaseDispatcher cases call invoke with one argument. Coroutine launches are
 * observed through scopes whose dispatcher only stores blocks, so a launch is counted but its body
 * never runs. Static TraversalNode state is reset at the end of each traversal case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

// Compose-internal cases of DispatchTask (J18–J36) run against the Compose stand-in.
public class ComposeInternalCasesTest {
    /**
     * Runs a DispatchTask of the given kind on the payload and returns its result, so each
     * assertion can compare that value directly.
     */
    private static Object run(int kind, Object payload) {
        DispatchTask task = new DispatchTask(kind);
        task.payload = payload;
        return task.run();
    }

    @Test
    public void dispatchTask16ChannelPollGivesTheItemOrNullWhenClosed() {
        ReceivedItem item = new ReceivedItem() {};
        // A channel that yields an item returns that item; one that yields Closed.INSTANCE returns
        // null rather than the marker.
        assertSame(item, run(16, (Channel) () -> item));
        assertNull(run(16, (Channel) () -> Closed.INSTANCE));
    }

    @Test
    public void dispatchTask18NewSlotHoldsTheContentAndAnActiveJob() {
        SlotContent content = () -> "c";
        // Kind 18 wraps the content in a new SlotState whose job is active from the start; the
        // kind 10 case below relies on such a slot to show a cancellation.
        SlotState slot = (SlotState) run(18, content);
        assertSame(content, slot.source);
        assertTrue(slot.job.isActive());
    }

    /**
     * Builds a FadeState with fixed progress and a visibility lambda returning the given flag;
     * progress is boxed as a Float because progress() returns Object.
     */
    private static FadeState fade(boolean visible, float progress) {
        FadeState state = new FadeState() {
            @Override
            public Object progress() {
                return progress;
            }
        };
        state.visible = () -> visible;
        return state;
    }

    @Test
    public void dispatchTask19FadesWhenHiddenOrPastThreeQuarters() {
        // Visible at 0.8 fades and visible at 0.5 does not; hidden fades even at 0.1.
        assertEquals(true, run(19, fade(true, 0.8f)));
        assertEquals(false, run(19, fade(true, 0.5f)));
        assertEquals(true, run(19, fade(false, 0.1f)));
    }

    @Test
    public void dispatchTask20ReadsTheSavedValueAndRefusesNull() {
        SavedValue saved = new SavedValue();
        // The reader appends "!", so the result shows that the value went through it.
        saved.reader = (scope, value) -> value + "!";
        saved.value = "x";
        assertEquals("x!", run(20, saved));
        // A null value must throw with this exact message instead of reaching the reader.
        saved.value = null;
        try {
            run(20, saved);
            throw new AssertionError();
        } catch (IllegalStateException e) {
            assertEquals("Value should be initialized", e.getMessage());
        }
    }

    @Test
    public void dispatchTask25BrushShaderOnlyForASpecifiedNonEmptySize() {
        SizedBrushState state = new SizedBrushState();
        state.source = new FontLoadListener();
        state.source.value = "shader";
        // The size packs the float bits of width 100 into the high 32 bits and of height 50 into
        // the low 32 bits; with both non-zero, the source's value is returned.
        state.size = () -> new PackedSize(((long) Float.floatToIntBits(100f) << 32) | Float.floatToIntBits(50f));
        assertEquals("shader", run(25, state));
        // Both halves hold the float NaN bit pattern 0x7FC00000, so the size is unspecified and no
        // shader is given.
        state.size = () -> new PackedSize(0x7FC000007FC00000L);
        assertNull(run(25, state));
        // Width 100 with a zero low half, that is height 0, counts as empty and also gives null.
        state.size = () -> new PackedSize(((long) Float.floatToIntBits(100f) << 32));
        assertNull(run(25, state));
    }

    @Test
    public void dispatchTaskDefaultGivesEmptyBoundsWhenDetached() {
        AttachedNode node = new AttachedNode();
        // Kind 99 gives Bounds.EMPTY for a new AttachedNode that was never attached.
        assertSame(Bounds.EMPTY, run(99, node));
    }

    @Test
    public void dispatchTaskForwardingCases() {
        ValueSource source = () -> "v";
        // Kind 1 returns what the source yields, kind 2 returns the listener's value field, and
        // kind 8 closes the resource once and returns Unit.
        assertEquals("v", run(1, source));
        FontLoadListener w = new FontLoadListener();
        w.value = "w";
        assertEquals("w", run(2, w));
        AtomicInteger closed = new AtomicInteger();
        assertSame(kotlin.Unit.INSTANCE, run(8, (CloseableResource) () -> closed.incrementAndGet()));
        assertEquals(1, closed.get());
    }

    @Test
    public void caseDispatcher0DisablingLaunchesOneBlockPerPendingInteraction() {
        // Blocks handed to the dispatcher below are only stored, so launched counts launches
        // without running them.
        java.util.List<Runnable> launched = new java.util.ArrayList<>();
        InteractionNode node = new InteractionNode();
        node.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(new kotlinx.coroutines.CoroutineDispatcher() {
            @Override
            public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
                launched.add(block);
            }
        });
        node.interactionSource = new InteractionSource();
        node.pendingInteractions.add(new Interaction() {});
        node.pendingInteractions.add(new Interaction() {});
        CaseDispatcher enable = new CaseDispatcher(1, node, InteractionNode.class, "setEnabled", "", 0, 0);
        // Enabling records a change but launches nothing, even with two interactions pending.
        enable.invoke(true);
        assertEquals(1, node.enabledChanges);
        assertEquals(0, launched.size());
        // Disabling with a source set launches one block for each of the two pending interactions
        // and empties the set, leaving its first slot null.
        enable.invoke(false);
        assertEquals(2, launched.size());
        assertNull(node.pendingInteractions.elements[0]);
        assertEquals(2, node.enabledChanges);
        // Without a source the pending set is only cleared.
        node.interactionSource = null;
        node.pendingInteractions.add(new Interaction() {});
        // With no source, disabling again launches nothing, so the count stays at 2.
        enable.invoke(false);
        assertEquals(2, launched.size());
        assertNull(node.pendingInteractions.elements[0]);
    }

    @Test
    public void caseDispatcher8AddsAListenerAndDispatchRunnable5RunsItsTaskOnce() {
        CallbackRegistry registry = new CallbackRegistry();
        Action action = o -> o;
        // Case 8 adds the action to the registry's listeners.
        new CaseDispatcher(1, registry, CallbackRegistry.class, "add", "", 0, 8).invoke(action);
        assertEquals(java.util.List.of(action), registry.listeners);
        AtomicInteger runs = new AtomicInteger();
        TaskHolder holder = new TaskHolder();
        holder.task = runs::incrementAndGet;
        DispatchRunnable once = new DispatchRunnable(5);
        once.payload = holder;
        // Kind 5 runs the holder's task and leaves holder.task null, so the second run calls
        // nothing and the count stays at 1.
        once.run();
        once.run();
        assertEquals(1, runs.get());
        assertNull(holder.task);
    }

    @Test
    public void dispatchTask0And27InvalidateTheNode() {
        StateHolder holder = new StateHolder();
        // Kind 0 invalidates drawing once and returns Unit.
        assertSame(kotlin.Unit.INSTANCE, run(0, holder));
        assertEquals(1, holder.drawInvalidations);
        TextStateNode text = new TextStateNode();
        text.substitution = "s";
        // Kind 27 drops the text substitution, returns TRUE and invalidates semantics, measurement
        // and drawing once each.
        assertSame(Boolean.TRUE, run(27, text));
        assertNull(text.substitution);
        assertEquals(java.util.List.of(1, 1, 1),
                java.util.List.of(text.semanticsInvalidations, text.measureInvalidations, text.drawInvalidations));
    }

    @Test
    public void dispatchTask11RequestsFocusAnd10RestartsTheSlot() {
        PainterNode painter = new PainterNode();
        painter.focusNode = new FocusNode();
        // Kind 11 gives the painter's focus node focus and returns TRUE.
        assertSame(Boolean.TRUE, run(11, painter));
        assertTrue(painter.focusNode.focused);
        SlotSwitcher switcher = new SlotSwitcher();
        // An active slot from kind 18, so that its cancellation by kind 10 can be observed.
        SlotState old = (SlotState) run(18, (SlotContent) () -> "a");
        SlotState fresh = new SlotState();
        switcher.slot = old;
        switcher.slotFactory = () -> fresh;
        switcher.progress = 0.5f;
        // Kind 10 cancels the old slot's job, installs the factory's new slot and resets progress
        // from 0.5 to 0.
        run(10, switcher);
        assertFalse(old.job.isActive());
        assertSame(fresh, switcher.slot);
        assertEquals(0f, switcher.progress, 0f);
    }

    @Test
    public void dispatchTask12ActivatesTheFirstNewFocusableNodeOfTheNewChain() {
        TraversalNode a = new TraversalNode(), p = new TraversalNode(), g = new TraversalNode(), x = new TraversalNode();
        // Only x is focusable; g comes first in p's chain but is passed over when the node to
        // activate is chosen.
        a.isAttached = a.isGroup = p.isGroup = x.isFocusable = true;
        a.parent = p;
        p.chainNodes = java.util.List.of(g, x);
        TraversalNode.activeChain = new java.util.ArrayList<>();
        TraversalNode.scheduledTraversals.add(a);
        // The run activates x, makes p's whole chain the active chain and removes a from the
        // scheduled traversals.
        run(12, a);
        assertSame(x, TraversalNode.activated);
        assertEquals(java.util.List.of(g, x), TraversalNode.activeChain);
        assertTrue(TraversalNode.scheduledTraversals.isEmpty());
        // Reset because activeChain is static and is shared with the other traversal cases.
        TraversalNode.activeChain = new java.util.ArrayList<>();
    }

    @Test
    public void dispatchTask23LeavesNoEffectWithoutAFactory() {
        ScrollableNode node = new ScrollableNode();
        // An effect is present but overscrollFactory is null, and kind 23 leaves the effect null
        // too.
        node.overscrollEffect = new OverscrollHandler() {};
        run(23, node);
        assertNull(node.overscrollFactory);
        assertNull(node.overscrollEffect);
    }

    @Test
    public void dispatchTask26NotifiesEveryInvalidatedScopeAndClearsTheSets() {
        java.util.List<Object> seen = new java.util.ArrayList<>();
        SnapshotObserver observer = new SnapshotObserver() {
            @Override
            public boolean drainChanges() {
                return false;
            }
        };
        // Two scopes, one with ids a and b and one with c, are written straight into the backing
        // array, with size bumped by hand.
        for (String[] ids : new String[][] {{"a", "b"}, {"c"}}) {
            ObservedScope scope = new ObservedScope();
            scope.onChanged = seen::add;
            for (String id : ids) {
                scope.invalidated.add(id);
            }
            observer.observedScopes.content[observer.observedScopes.size++] = scope;
        }
        run(26, observer);
        // Each id reaches its scope's onChanged exactly once: three calls, three distinct ids,
        // compared as a set because the order is not asserted.
        assertEquals(java.util.Set.of("a", "b", "c"), new java.util.HashSet<>(seen));
        assertEquals(3, seen.size());
        // Afterwards the first scope's invalidated set is empty and the observer is no longer
        // notifying.
        assertNull(((ObservedScope) observer.observedScopes.content[0]).invalidated.elements[0]);
        assertFalse(observer.isNotifying);
    }

    @Test
    public void identityCasesHandBackThePayload() {
        ValueHolder value = new ValueHolder();
        ResultHolder result = new ResultHolder(0);
        LayoutInfo info = new LayoutInfo() {};
        // Kinds 3 and 4 return their payload itself, 6 wraps the layout info in a LayoutSnapshot,
        // and 7 returns what the state reader yields.
        assertSame(value, run(3, value));
        assertSame(result, run(4, result));
        assertTrue(run(6, info) instanceof LayoutSnapshot);
        assertEquals("r", run(7, (StateReader) () -> "r"));
    }

    @Test
    public void caseDispatcher7LaunchesOnlyUnderAGestureHandler() {
        java.util.List<Runnable> launched = new java.util.ArrayList<>();
        GestureNode node = new GestureNode();
        node.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(new kotlinx.coroutines.CoroutineDispatcher() {
            @Override
            public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
                launched.add(block);
            }
        });
        CaseDispatcher tap = new CaseDispatcher(1, node, GestureNode.class, "tap", "", 0, 7);
        // With no GestureHandler ancestor, the tap launches nothing.
        tap.invoke(new PackedOffset(5L));
        assertEquals(0, launched.size());
        node.ancestor = new GestureHandler() {};
        // Once an ancestor handler is set, the same tap launches one block.
        tap.invoke(new PackedOffset(5L));
        assertEquals(1, launched.size());
    }

    @Test
    public void forwardingToFailureSinkAndPostedTasks() {
        java.util.List<Throwable> failures = new java.util.ArrayList<>();
        Throwable error = new RuntimeException();
        // Case 1 passes the throwable on to onFailure.
        new CaseDispatcher(1, (FailureSink) failures::add, FailureSink.class, "onFailure", "", 0, 1).invoke(error);
        assertEquals(java.util.List.of(error), failures);
        AtomicInteger performed = new AtomicInteger();
        DispatchRunnable task = new DispatchRunnable(1);
        task.payload = (DeferredAction) performed::incrementAndGet;
        // DispatchRunnable kind 1 performs the deferred action once.
        task.run();
        assertEquals(1, performed.get());
    }

    @Test
    public void dispatchTask13And17GiveTheScopeClockAndTheAttachedDescription() {
        // The scope's context is the default frame clock, and kind 13 returns that clock element.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DefaultFrameClock.INSTANCE);
        assertSame(DefaultFrameClock.INSTANCE, run(13, scope));
        NodeMonitor monitor = new NodeMonitor() {};
        // Kind 17 builds a description whose config has a callback pointing back to the monitor
        // and a registry that starts empty.
        MonitorDescription description = (MonitorDescription) run(17, monitor);
        EmojiCompatConfig config = (EmojiCompatConfig) description.config;
        assertSame(monitor, config.callback.monitor);
        assertTrue(config.registry.added.isEmpty());
    }

    @Test
    public void caseDispatcher2And5ResolveOnlyEstablishedSessionsAndRefuseANullKey() {
        ContextHolder a = MeshSessionTest.identity(1), b = MeshSessionTest.identity(2);
        // Peer ids are the first 16 characters of each identity's fingerprint.
        String aId = a.getFingerprint().substring(0, 16), bId = b.getFingerprint().substring(0, 16);
        for (int kind : new int[] {2, 5}) {
            CaseDispatcher resolve = new CaseDispatcher(1, a, ContextHolder.class, "resolve", "", 0, kind);
            // Before any handshake, both cases resolve a known peer id to null, and both throw
            // NullPointerException on a null key.
            assertNull(resolve.invoke(bId));
            try {
                resolve.invoke(null);
                throw new AssertionError();
            } catch (NullPointerException expected) {
            }
        }
        // After the handshake, case 5 returns a session equal to the one getAuthenticatedSession
        // gives for b.
        MeshSessionTest.handshake(a, aId, b, bId);
        assertEquals(a.getAuthenticatedSession(bId), new CaseDispatcher(1, a, ContextHolder.class, "resolve", "", 0, 5).invoke(bId));
    }

    @Test
    public void dispatchRunnable0And6DisposeTheManagerAndRunTheWorker() {
        AtomicInteger calls = new AtomicInteger();
        DispatchRunnable dispose = new DispatchRunnable(0);
        dispose.payload = new SnapshotObserverManager() {
            public Action observerFor(ReceiverChannel channel) { return null; }
            public void begin(ReceiverChannel channel) {}
            public void end() {}
            public void dispose() { calls.incrementAndGet(); }
        };
        // Kind 0 calls dispose on the manager once.
        dispose.run();
        WorkerHelper worker = new WorkerHelper();
        worker.work = calls::incrementAndGet;
        DispatchRunnable execute = new DispatchRunnable(6);
        execute.payload = worker;
        execute.run();
        // One count comes from dispose and one from the worker's work under kind 6.
        assertEquals(2, calls.get());
    }
}

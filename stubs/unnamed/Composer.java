package unnamed;
// Stands in for Compose runtime's Composer.

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Compose runtime's Composer: runs composable
 * bodies, keeps each group's remembered values across recompositions (groups are matched by key and
 * position under their parent), and records the emitted nodes in a LayoutNode tree under {@link #root}.
 * A composition runs its content whole: nothing is skipped, so every pass re-emits the full tree. A change of a
 * state that a composition read composes it again, posted to the main thread (as the Recomposer does).
 */
public class Composer {
    /** Composer.Empty: what rememberedValue() gives for a slot not written yet. */
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        boolean fresh = true;
        int slotCursor;
        int childCursor;
        LayoutNode node;
        RestartScope scope;
        long parentKeyHash;

        Group(int key) {
            this.key = key;
        }
    }

    /** True while the current group was created in this pass (its slots start empty). */
    public boolean inserting;
    public long compoundKeyHash;
    public final LayoutNode root = new LayoutNode("Root");
    private final Group rootGroup = new Group(0);
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<LayoutNode> nodes = new ArrayDeque<>();
    private kotlin.jvm.functions.Function2 content;
    /** The composition running on this thread: the states it reads watch it (ObservableState). */
    static final ThreadLocal<Composer> COMPOSING = new ThreadLocal<>();
    private volatile boolean invalid;

    /** Composes the content (a composable lambda taking the composer and the changed flags). */
    public void setContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
        recompose();
    }

    /** Runs the content again over the kept groups. */
    public void recompose() {
        root.children.clear();
        rootGroup.childCursor = 0;
        rootGroup.slotCursor = 0;
        groups.push(rootGroup);
        nodes.push(root);
        inserting = rootGroup.fresh;
        compoundKeyHash = 0;
        Composer outer = COMPOSING.get();
        COMPOSING.set(this);
        try {
            content.invoke(this, 0);
            // Top-level groups and slots this pass did not reach are gone, as endGroup drops inner ones.
            rootGroup.children.subList(rootGroup.childCursor, rootGroup.children.size()).clear();
            rootGroup.slots.subList(Math.min(rootGroup.slotCursor, rootGroup.slots.size()), rootGroup.slots.size()).clear();
        } finally {
            COMPOSING.set(outer);
            rootGroup.fresh = false;
            groups.clear();
            nodes.clear();
            inserting = false;
        }
    }

    /** A state this composition read has changed: it composes again on the main thread, once for the changes so far
     * (with no Android host there is no main thread to compose on). */
    void invalidate() {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (!invalid && main != null) {
            invalid = true;
            new android.os.Handler(main).post(() -> {
                invalid = false;
                recompose();
            });
        }
    }

    private Group startGroup(int key) {
        Group parent = groups.peek();
        Group group = null;
        for (int i = parent.childCursor; i < parent.children.size(); i++) {
            if (parent.children.get(i).key == key) {
                group = parent.children.remove(i);
                break;
            }
        }
        if (group == null) {
            group = new Group(key);
        }
        parent.children.add(parent.childCursor++, group);
        group.slotCursor = 0;
        group.childCursor = 0;
        group.parentKeyHash = compoundKeyHash;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        groups.push(group);
        inserting = group.fresh;
        return group;
    }

    private Group endGroup() {
        Group group = groups.pop();
        // Groups and slots the body did not reach this time are gone.
        group.children.subList(group.childCursor, group.children.size()).clear();
        group.slots.subList(Math.min(group.slotCursor, group.slots.size()), group.slots.size()).clear();
        group.fresh = false;
        compoundKeyHash = group.parentKeyHash;
        inserting = groups.peek().fresh;
        return group;
    }

    public void startRestartGroup(int key) {
        Group group = startGroup(key);
        if (group.scope == null) {
            group.scope = new RestartScope();
        }
    }

    /** Ends the restart group; its scope takes the block that composes it again. */
    public RestartScope endRestartGroup() {
        return endGroup().scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    /** Ends the current group; true ends a node group too. */
    public void end(boolean isNode) {
        endGroup();
        if (isNode) {
            nodes.pop();
        }
    }

    /** Starts a node group; createNode or useNode follows. */
    public void startNode() {
        startGroup(125);
    }

    public void createNode(NodeFactory factory) {
        Group group = groups.peek();
        group.node = factory.create();
        emit(group.node);
    }

    public void useNode() {
        LayoutNode node = groups.peek().node;
        node.children.clear();
        emit(node);
    }

    private void emit(LayoutNode node) {
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    /** The node of the current node group, for its setters. */
    public LayoutNode currentNode() {
        return nodes.peek();
    }

    /** The next slot of the current group, or EMPTY. */
    public Object rememberedValue() {
        Group group = groups.peek();
        int i = group.slotCursor++;
        return i < group.slots.size() ? group.slots.get(i) : EMPTY;
    }

    /** Writes the slot rememberedValue() just read. */
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        int i = group.slotCursor - 1;
        while (group.slots.size() <= i) {
            group.slots.add(EMPTY);
        }
        group.slots.set(i, value);
    }

    /** Compares the value with the one kept in the next slot and keeps it; true when it differs. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Whether a restartable body runs: always here, as the composition never skips. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    /** Keeps the rest of the current group as the last pass left it. */
    public void skipToGroupEnd() {
        Group group = groups.peek();
        group.childCursor = group.children.size();
        group.slotCursor = group.slots.size();
    }

    /** Emits a leaf node for a call that only records itself: its kind, then its arguments. */
    public void record(Object... call) {
        LayoutNode node = new LayoutNode(call[0]);
        for (int i = 1; i < call.length; i++) {
            node.set("arg" + i, call[i]);
        }
        nodes.peek().children.add(node);
    }

    /** The CompositionLocal values provided to this composition (CompositionLocalProvider at the root). */
    public final java.util.Map<Object, Object> provided = new java.util.LinkedHashMap<>();

    /** Gives a CompositionLocal a value for the whole composition. */
    public Composer provide(Object local, Object value) {
        provided.put(local, value);
        return this;
    }

    /** The current value of a CompositionLocal: the provided one, else its default. */
    public Object consume(Object local) {
        if (provided.containsKey(local)) {
            return provided.get(local);
        }
        if (local instanceof CompositionLocal) {
            return ((CompositionLocal) local).defaultValue();
        }
        if (local instanceof BaseStateHolder) {
            return ((LazyValueHolder) ((BaseStateHolder) local).getState()).lazyValue.getValue();
        }
        throw new IllegalStateException("CompositionLocal " + local + " not present");
    }

    /** currentCompositionLocalMap: the provided values as they are now. */
    public CompositionLocalMap getCurrentLocalMap() {
        return new CompositionLocalMap(provided);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    /** start(key, kind, objectKey, data): a group; an object key (a movable group's) is part of its identity. */
    public void start(int key, int kind, Object objectKey, Object data) {
        startGroup(objectKey == null ? key : key ^ objectKey.hashCode() * 31);
    }

    /** Defaults group of a composable with default arguments. */
    public void startDefaults() {
        startGroup(-127);
    }

    /** Whether the defaults must be computed again: only on a pass that inserts the group. */
    public boolean getDefaultsInvalid() {
        return inserting;
    }

    public void endDefaults() {
        endGroup();
    }

    /** CompositionLocalProvider: runs the content with the given locals provided, then restores the ones provided before. */
    public void provideScoped(java.util.Map<Object, Object> values, kotlin.jvm.functions.Function0 content) {
        java.util.Map<Object, Object> outer = new java.util.LinkedHashMap<>(provided);
        provided.putAll(values);
        try {
            content.invoke();
        } finally {
            provided.clear();
            provided.putAll(outer);
        }
    }
}

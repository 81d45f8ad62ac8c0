package unnamed;
// Stands in for Kotlin's Intrinsics and kotlinx.coroutines' scope builders.

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for Kotlin's Intrinsics and kotlinx.coroutines' scope builders, merged into one facade. */
public final class Checks {
    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** launch$default: bit 1 of mask leaves the context out, bit 2 the start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope newScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** kotlinx's UNINITIALIZED symbol: a value no flow emits. */
    public static final Object UNINITIALIZED = new Object();
    /** Compose UI's requireCoordinator: the coordinator the node is attached to. */
    public static LayoutCoordinator requireCoordinator(Object node, int kind) {
        LayoutCoordinator coordinator = ((UiNode) node).coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Node is not attached to a coordinator");
        }
        return coordinator;
    }

    /** Compose UI's requireLayoutNode: the layout node of the coordinator the node is attached to. */
    public static LayoutNode requireLayoutNode(TextNode node) {
        return requireCoordinator(node.getNode(), 2).layoutNode;
    }

    /** Compose UI's requireOwner: the owner of that layout node. */
    public static Owner requireOwner(TextNode node) {
        return OwnerLookup.requireOwner(requireLayoutNode(node));
    }

    public static boolean equal(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}

package unnamed;

/** Stand-in for Compose runtime and UI helpers merged into one class (mutableStateOf, invalidateDraw). */
public final class CoroutineUtils {
    public static MutableState mutableStateOf(Object value) {
        return new FlowState(value);
    }

    /** invalidateDraw: counted on the node. */
    public static void invalidate(UiNode node) {
        node.drawInvalidations++;
    }

    /** rememberUpdatedState: a remembered state that takes the newest value on each composition. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = mutableStateOf(value);
            composer.updateRememberedValue(o);
        }
        MutableState state = (MutableState) o;
        state.setValue(value);
        return state;
    }

    /** androidx.core bundleOf: each pair put under its key. */
    public static android.os.Bundle bundleOf(kotlin.Pair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            Object v = pair.getSecond();
            String key = (String) pair.getFirst();
            if (v == null || v instanceof String) {
                bundle.putString(key, (String) v);
            } else if (v instanceof Integer) {
                bundle.putInt(key, (Integer) v);
            } else if (v instanceof android.os.Bundle) {
                bundle.putBundle(key, (android.os.Bundle) v);
            } else {
                bundle.putSerializable(key, (java.io.Serializable) v);
            }
        }
        return bundle;
    }

    /** MutableStateFlow(value). */
    public static kotlinx.coroutines.flow.MutableStateFlow newValueFlow(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /** findNearestAncestor(node, key): the first ancestor of the node that is a gesture handler. */
    public static Object findNearest(GestureNode node, Object key) {
        for (Object a = node.ancestor; a != null; a = a instanceof GestureNode ? ((GestureNode) a).ancestor : null) {
            if (key == GestureHandlerKey.INSTANCE && a instanceof GestureHandler) {
                return a;
            }
        }
        return null;
    }

    public static MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    /** A composition local read from a node: the value provided to its layout node, else the local's default. */
    public static Object readLocal(Object node, LocalKey key) {
        LayoutCoordinator coordinator = node instanceof UiNode ? ((UiNode) node).coordinator : null;
        return coordinator == null ? key.defaultFactory.invoke() : ChannelFactory.lookup(coordinator.layoutNode.locals, key);
    }

    public static Object currentValue(Object node, LocalKey key) {
        return readLocal(node, key);
    }

    public static android.os.Bundle bundleOf(KeyPair[] pairs) {
        kotlin.Pair[] out = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            out[i] = new kotlin.Pair(pairs[i].first, pairs[i].second);
        }
        return bundleOf(out);
    }
}

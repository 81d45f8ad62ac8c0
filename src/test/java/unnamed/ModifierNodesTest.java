/*
 * Tests modifier elements and their nodes. It checks equality and hashing by field values,
 * createNode building a node, and updateNode pushing an element's fields into an existing node. It
 * also checks the draw or measure invalidations and delegate swaps that follow an update. Further
 * tests cover a listener node that registers with its binding at most once per attachment, and a
 * graphics-layer node. That node reports its clip shape into semantics, then measures and places a
 * child using its layer block.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The modifier nodes and elements: identity-keyed session element, registration while attached. */
public class ModifierNodesTest {
    @Test
    public void identityKeyedElementCreatesASessionNodeAndSwapsItsKey() {
        // Elements holding the same key instance are equal with equal hashes, and a different
        // anonymous instance makes them unequal.
        StateSource key = new StateSource() {
        };
        StateKeyHolder a = new StateKeyHolder();
        a.key = key;
        StateKeyHolder b = new StateKeyHolder();
        b.key = key;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.key = new StateSource() {
        };
        assertNotEquals(a, b);

        // createNode copies the key into the node and adds one delegate whose chain's sink points
        // back at the node.
        SessionHolder node = (SessionHolder) a.createNode();
        assertSame(key, node.key);
        SessionInitializer pointerInput = (SessionInitializer) node.delegates.get(0);
        assertSame(node, ((ExcludeFilter) pointerInput.chain).sink);
        // updateNode replaces the node's key without adding a second delegate.
        b.updateNode(node);
        assertSame(b.key, node.key);
        assertEquals(1, node.delegates.size());
    }

    @Test
    public void registeredOnceWhileAttached() {
        ListenerAttachment node = new ListenerAttachment();
        // This first attach runs with no binding set, and it must not fail.
        node.onAttached();
        Registration requester = new Registration();
        node.binding = requester;
        node.onAttached();
        node.onAttached();
        assertEquals(1, requester.registry.size());
        // Detaching removes the registration, and a later attach adds the same node back as the
        // only entry.
        node.onDetached();
        assertTrue(requester.registry.isEmpty());
        node.onAttached();
        assertEquals(java.util.List.of(node), requester.registry);
        assertFalse(node.autoInvalidates());
    }

    static final class Painter implements PainterSource {
        long size;

        /**
         * size is a plain long, so the intrinsic size is 0 until a test sets it.
         */
        public long intrinsicSize() {
            return size;
        }
    }

    /**
     * Each call makes a new anonymous content scale, so two elements compare equal only after a
     * caller shares one instance between them.
     */
    static PainterElement painterElement(Painter painter, boolean sizeToIntrinsics) {
        PainterElement element = new PainterElement();
        element.painter = painter;
        element.sizeToIntrinsics = sizeToIntrinsics;
        element.alignment = new BiasAlignment(0f, 0f);
        element.contentScale = new ContentScaleSpec() {
        };
        element.alpha = 1f;
        return element;
    }

    @Test
    public void painterElementRemeasuresOnlyForIntrinsicSizeChanges() {
        Painter painter = new Painter();
        PainterElement element = painterElement(painter, false);
        PainterElement same = painterElement(painter, false);
        // Sharing the content scale makes the elements equal, and a different alpha alone breaks
        // that again.
        same.contentScale = element.contentScale;
        assertEquals(element, same);
        assertEquals(element.hashCode(), same.hashCode());
        same.alpha = 0.5f;
        assertNotEquals(element, same);

        PainterModifierNode node = (PainterModifierNode) element.createNode();
        assertSame(painter, node.painter);
        // Counter trace over four updates. Update one, with sizeToIntrinsics false, gives draw 1
        // and measure 0. Update two turns sizeToIntrinsics on, so measure becomes 1. Update three
        // swaps in a painter whose intrinsic size goes from 0 to 5, so measure becomes 2. Update
        // four changes nothing, so measure stays 2. Each of the four updates adds one draw
        // invalidation, which gives 4.
        element.updateNode(node);
        assertEquals(0, node.measureInvalidations);
        assertEquals(1, node.drawInvalidations);
        element.sizeToIntrinsics = true;
        element.updateNode(node);
        assertEquals(1, node.measureInvalidations);
        Painter bigger = new Painter();
        bigger.size = 5L;
        element.painter = bigger;
        element.updateNode(node);
        element.updateNode(node);
        assertEquals(2, node.measureInvalidations);
        assertEquals(4, node.drawInvalidations);
        assertTrue(element.toString().startsWith("PainterElement(painter="));
    }

    @Test
    public void indicationElementSwapsItsDelegateOnUpdate() {
        InteractionSourceRef source = new InteractionSourceRef() {
        };
        // The factory returns a new anonymous delegate on each call, which lets the test see that
        // an update builds a fresh one.
        IndicationNodeFactory factory = s -> new NodeDelegate() {
        };
        FactoryNodeElement element = new FactoryNodeElement();
        element.source = source;
        element.factory = factory;
        FactoryNodeElement other = new FactoryNodeElement();
        other.source = source;
        other.factory = factory;
        assertEquals(element, other);
        assertEquals(element.hashCode(), other.hashCode());
        other.factory = s -> null;
        assertNotEquals(element, other);

        HostNode node = (HostNode) element.createNode();
        NodeDelegate first = node.delegate;
        assertEquals(java.util.List.of(first), node.delegates);
        // Even with an unchanged element, updateNode replaces the delegate, and the list then
        // holds only the new one.
        element.updateNode(node);
        assertNotSame(first, node.delegate);
        assertEquals(java.util.List.of(node.delegate), node.delegates);
    }

    @Test
    public void graphicsLayerNodeReportsItsClipShapeAndPlacesWithItsBlock() {
        LayerShape circle = new LayerShape() {
        };
        java.util.List<Object> seen = new java.util.ArrayList<>();
        // On every run the block records the layer size and sets the circle shape. It sets clip
        // only on its first run, when seen has just reached one entry.
        BlockGraphicsLayerModifier node = new BlockGraphicsLayerModifier(scope -> {
            LayerScope layer = (LayerScope) scope;
            seen.add(layer.size);
            layer.shape = circle;
            layer.clip = seen.size() == 1;
            return null;
        });
        LayoutNode layoutNode = new LayoutNode("Box");
        layoutNode.density = new DensityImpl();
        // The packed size holds 3 in the upper 32 bits and 4 in the lower 32.
        node.coordinator = LayoutBoundsNodeTest.innermost(layoutNode, (3L << 32) | 4);
        SemanticsConfig config = new SemanticsConfig();
        node.applySemantics(config);
        assertSame(circle, config.get(SemanticsKeys.layerShape));
        assertEquals(SizeConversions.toSize((3L << 32) | 4), seen.get(0));
        // In the second run the block sets clip false, so nothing is reported. After the
        // coordinator is marked valid with a cached circle and clip, the shape is reported from
        // the cache and the block does not run again, since seen stays at 2.
        SemanticsConfig second = new SemanticsConfig();
        node.applySemantics(second);
        assertTrue(second.isEmpty());
        node.coordinator.layerValid = true;
        node.coordinator.lastShape = circle;
        node.coordinator.lastClip = true;
        node.applySemantics(second);
        assertSame(circle, second.get(SemanticsKeys.layerShape));
        assertEquals(2, seen.size());

        TargetDrawable child = new TargetDrawable();
        child.width = 100;
        child.height = 50;
        // The measure lambda returns the child whatever the constraints. The result takes the
        // child's 100 by 50 size, and placing children hands the node's block to the child as its
        // layer.
        MeasureOutcome result = node.measureLayout(node.coordinator, c -> child, 0L);
        assertEquals(100, result.width);
        assertEquals(50, result.height);
        result.placeChildren();
        assertSame(node.block, child.layer);
        assertEquals("BlockGraphicsLayerModifier(block=" + node.block + ")", node.toString());
    }
}

package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The modifier nodes and elements: identity-keyed session element, registration while attached. */
public class ModifierNodesTest {
    @Test
    public void identityKeyedElementCreatesASessionNodeAndSwapsItsKey() {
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

        SessionHolder node = (SessionHolder) a.createNode();
        assertSame(key, node.key);
        SessionInitializer pointerInput = (SessionInitializer) node.delegates.get(0);
        assertSame(node, ((ExcludeFilter) pointerInput.chain).sink);
        b.updateNode(node);
        assertSame(b.key, node.key);
        assertEquals(1, node.delegates.size());
    }

    @Test
    public void registeredOnceWhileAttached() {
        ListenerAttachment node = new ListenerAttachment();
        node.onAttached();
        Registration requester = new Registration();
        node.binding = requester;
        node.onAttached();
        node.onAttached();
        assertEquals(1, requester.registry.size());
        node.onDetached();
        assertTrue(requester.registry.isEmpty());
        node.onAttached();
        assertEquals(java.util.List.of(node), requester.registry);
        assertFalse(node.autoInvalidates());
    }
}

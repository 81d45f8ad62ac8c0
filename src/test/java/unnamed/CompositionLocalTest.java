/*
 * Drives BaseStateHolder.resolveState, which receives a ProvidedEntry and the holder returned by
 * the previous call and either keeps that holder or makes a new one. Dynamic entries keep a
 * DynamicHolder and update its state, while static entries keep a StaticHolder only for an equal
 * value.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** BaseStateHolder: a CompositionLocal's value holder kept or made for a provided value. */
public class CompositionLocalTest {
    static final BaseStateHolder LOCAL = new BaseStateHolder(() -> "default") {
        public ProvidedEntry buildRequest(Object value) {
            return null;
        }
    };

    /**
     * Builds the entry resolveState reads: the raw value to provide and whether it is to be held
     * dynamically.
     */
    static ProvidedEntry provided(Object value, boolean dynamic) {
        ProvidedEntry entry = new ProvidedEntry();
        entry.rawValue = value;
        entry.dynamic = dynamic;
        return entry;
    }

    @Test
    public void dynamicHoldersTakeTheNewValueStaticOnesOnlyAnEqualOne() {
        // Without a provided value, getState returns a lazy holder that evaluates the
        // constructor's supplier.
        assertEquals("default", ((LazyValueHolder) LOCAL.getState()).lazyValue.getValue());
        DynamicHolder dynamic = (DynamicHolder) LOCAL.resolveState(provided(4, true), null);
        assertEquals(4, dynamic.state.getValue());
        assertSame(DefaultKey.DEFAULT, dynamic.state.policy);
        // A dynamic entry over an existing DynamicHolder keeps that holder and writes the new
        // value into its state.
        assertSame(dynamic, LOCAL.resolveState(provided(5, true), dynamic));
        assertEquals(5, dynamic.state.getValue());

        // Switching from dynamic to static replaces the holder; the StaticHolder is then reused
        // only for an equal value, while a different value, null or a switch back to dynamic
        // yields a new holder.
        StaticHolder five = (StaticHolder) LOCAL.resolveState(provided(5, false), dynamic);
        assertEquals(5, five.value);
        assertSame(five, LOCAL.resolveState(provided(5, false), five));
        assertEquals(6, ((StaticHolder) LOCAL.resolveState(provided(6, false), five)).value);
        assertNotSame(five, LOCAL.resolveState(provided(null, false), five));
        assertTrue(LOCAL.resolveState(provided(5, true), five) instanceof DynamicHolder);
        ComputedHolder computed = new ComputedHolder();
        // A previous holder of another kind, here a ComputedHolder, is not reused for a static
        // value.
        assertNotSame(computed, LOCAL.resolveState(provided(5, false), computed));
    }
}

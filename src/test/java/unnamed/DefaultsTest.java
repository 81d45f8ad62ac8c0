/*
 * Each lookup builds a new provider for a single index and invokes it, so repeated calls show
 * whether an index gives fresh or shared results. Locals are read through separate Composer
 * instances, showing what a composition receives with and without a provided value.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The default-value factory's cases (DefaultValueProvider), the palette and its theme local (AppColors) and the ripple defaults (SharedConstants). */
public class DefaultsTest {
    static Object value(int index) {
        return new DefaultValueProvider(index).invoke();
    }

    @Test
    public void defaultValueProviderCases() {
        for (int i = 0; i < 50; i++) {
            // Repeating case 0 fifty times checks that its results stay at or above 65536 across
            // draws.
            assertTrue((Integer) value(0) >= 65536);
        }
        assertEquals(36, ((String) value(1)).length());
        // Case 1 makes a new 36-character string on each call, so two calls differ.
        assertNotEquals(value(1), value(1));
        assertSame(AppColors.PALETTE, value(3));
        for (long c : ((ColorSet) value(4)).colors) {
            assertEquals(ColorValues.UNSPECIFIED, c); // every mask bit set: each colour at its default
        }
        assertSame(kotlin.Unit.INSTANCE, value(5));
        assertEquals(Boolean.TRUE, value(7));
        assertNull(value(28));
        // Cases 8 and 14 have no usable default and throw with these messages.
        assertEquals("Unexpected call to default provider", assertThrows(IllegalStateException.class, () -> value(8)).getMessage());
        assertEquals("CompositionLocal LocalLifecycleOwner not present", assertThrows(IllegalStateException.class, () -> value(14)).getMessage());
        assertTrue(value(19) instanceof SettingsState);
        SpringPair springs = (SpringPair) value(20);
        assertEquals(1400f, springs.first.stiffness, 0f);
        assertEquals(260f, springs.second.stiffness, 0f);
        assertEquals(1f, springs.second.dampingRatio, 0f);
        ColoredEntry entry = (ColoredEntry) value(21);
        // Colours are stored with the 32-bit colour value shifted into the high half of a long.
        assertEquals(0xFF666666L << 32, entry.color);
        // 22 and 23: the process' one NetworkMetrics
        assertSame(NetworkMetrics.HOLDER.instance(), value(22));
        assertSame(value(22), value(23));
        long before = System.currentTimeMillis();
        long stamp = ((TimeStamp) value(25)).millis;
        // Case 25 stamps the time at invocation, so it falls between the two clock reads.
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        assertEquals(ColorValues.UNSPECIFIED, ((LongHolder) value(26)).value);
        assertTrue(value(27) instanceof EntryRegistry);
        // The global snapshot is captured before case 29 runs, since creating its container
        // changes SnapshotRegistry.current().
        GlobalSnapshotImpl global = SnapshotRegistry.current();
        ImeViewContainer container = (ImeViewContainer) value(29);
        assertEquals(0, ((Counter) ((java.util.concurrent.atomic.AtomicReference) container.holder.counterRef).get()).count);
        assertNotNull(container.holder.tracker);
        assertNotSame(global, SnapshotRegistry.current());
    }

    @Test
    public void paletteAndThemeLocal() {
        assertEquals(0xFF0B0B0BL << 32, AppColors.PALETTE.background);
        assertEquals(0xFFBF5AF2L << 32, AppColors.PALETTE.accent);
        assertEquals(0xFF6B776BL << 32, AppColors.PALETTE.secondaryText);
        Composer composer = new Composer();
        // With nothing provided, THEME yields the shared palette; once ThemeLocals.COLORS is
        // provided, THEME returns that value, so both locals read the same provision.
        assertSame(AppColors.PALETTE, composer.consume(AppColors.THEME));
        ColorPalette provided = new ColorPalette();
        composer.provide(ThemeLocals.COLORS, provided);
        assertSame(provided, composer.consume(AppColors.THEME));
    }

    @Test
    public void rippleDefaults() {
        assertSame(SharedConstants.defaultRipple, SharedConstants.ripple());
        assertNotNull(SharedConstants.rippleDefaults);
        LongHolder first = (LongHolder) new Composer().consume(SharedConstants.defaultSpec);
        assertEquals(ColorValues.UNSPECIFIED, first.value);
        // The spec default builds a new LongHolder for each composer that reads it, while ripple()
        // returns one shared object.
        assertNotSame(first, new Composer().consume(SharedConstants.defaultSpec));
    }
}

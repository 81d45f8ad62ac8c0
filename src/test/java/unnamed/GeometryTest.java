/*
 * Checks BiasAlignment offsets in both layout directions, and VelocityTracker estimates, capping
 * and argument checks. Sizes and offsets are packed as width in the high 32 bits and height in the
 * low 32.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GeometryTest {
    private static long pack(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    @Test
    public void biasAlignmentMirrorsInRightToLeft() {
        BiasAlignment start = new BiasAlignment(-1f, 1f);
        // The free space is 60 by 40. Horizontal bias -1 gives x 0 left-to-right and mirrors to 60
        // right-to-left, vertical bias 1 gives y 40, and biases of 0 centre at 30 and 20.
        long ltr = start.align(pack(40, 10), pack(100, 50), LayoutDirection.Ltr);
        assertEquals(pack(0, 40), ltr);
        long rtl = start.align(pack(40, 10), pack(100, 50), LayoutDirection.Rtl);
        assertEquals(pack(60, 40), rtl);
        assertEquals(pack(30, 20), new BiasAlignment(0f, 0f).align(pack(40, 10), pack(100, 50), LayoutDirection.Ltr));
        assertEquals("BiasAlignment(horizontalBias=-1.0, verticalBias=1.0)", start.toString());
    }

    @Test
    public void velocityFromSamplesAndCapped() {
        VelocityTracker lsq = new VelocityTracker();
        VelocityTracker impulse = new VelocityTracker(0);
        for (int i = 0; i <= 4; i++) {
            lsq.addDataPoint(i * 10L, i * 20f);
            impulse.addDataPoint(i * 10L, 20f);
        }
        // 20 units per 10 ms is 2000 per second.
        assertEquals(2000f, lsq.calculateVelocity(), 1f);
        assertEquals(2000f, impulse.calculateVelocity(), 1f);
        // A cap of 1000 clamps the 2000 estimate.
        assertEquals(1000f, lsq.calculateVelocityCapped(1000f), 0f);
        // A tracker with no samples reports 0.
        assertEquals(0f, new VelocityTracker().calculateVelocity(), 0f);
        try {
            lsq.calculateVelocityCapped(0f);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            // The constructor rejects this combination of true with Strategy.Lsq2.
            new VelocityTracker(true, Strategy.Lsq2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

// Stands in for Compose UI's Density with Dp.toSp.
package unnamed;

public interface DensityValue extends DensityInfo {
    /** Dp to a packed sp TextUnit: dp / fontScale, unit type Sp. */
    default long dpToSp(float dp) {
        return 0x100000000L | (Float.floatToRawIntBits(dp / fontScale()) & 0xFFFFFFFFL);
    }
}

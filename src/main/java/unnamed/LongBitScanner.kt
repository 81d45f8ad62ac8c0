/*
 * Emits every value a BitMask stands for: each value in belowBits first, then lowerBound + b for
 * each set bit b of lowerBits, then lowerBound + 64 + b for each set bit of upperBits, in
 * ascending bit order.
 */
package unnamed

class LongBitScanner(
    private val collector: ValueEmitter,
    private val source: BitMask
) {
    suspend fun scan() {
        val high = source.upperBits
        var base = source.lowerBound
        val low = source.lowerBits
        val other = source.belowBits

        if (other != null) {
            for (value in other) {
                collector.emit(value)
            }
        }

        if (low != 0L) {
            for (bit in 0..63) {
                // For example, low = 0b101 with lowerBound 10 emits 10 and then 12.
                if ((low and (1L shl bit)) != 0L) {
                    collector.emit(base + bit)
                }
            }
        }

        if (high != 0L) {
            base += 64L
            for (bit in 0..63) {
                if ((high and (1L shl bit)) != 0L) {
                    collector.emit(base + bit)
                }
            }
        }
    }
}

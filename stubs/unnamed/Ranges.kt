// Stands in for Compose foundation's lazy-layout nearest-range helpers and the scroll state's initial mode.
package unnamed

object Ranges {
  /** calculateNearestItemsRange: a 30-item sliding window around the index, 100 extra items each side. */
  @JvmStatic fun around(index: Int): IntRange {
    val start = 30 * (index / 30)
    return maxOf(0, start - 100) until start + 30 + 100
  }
}

object Presets {
  @JvmField val initial: Any = "initial"
}

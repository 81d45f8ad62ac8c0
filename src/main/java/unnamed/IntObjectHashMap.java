/*
 * An open-addressing map from int keys to objects, with one control byte per slot packed eight to
 * a long and probed eight slots at a time using bitwise byte tricks. A control byte of 0x80 means
 * EMPTY and 0xFE means DELETED, a value below 128 means FULL and holds the key's low 7 hash bits,
 * and 0xFF after the last slot is a sentinel. Writes to the first word are mirrored into a tail
 * word, so a group read running past the end sees the wrapped slots. `put` relies on
 * `findOrInsertSlot`, which rehashes in place or grows through `allocate` when `growthLeft` runs
 * out, and `remove` marks slots DELETED. `capacity` serves directly as the probe mask.
 */
package unnamed;

import java.util.Arrays;

public final class IntObjectHashMap extends HashMapBase {

  /**
   * How many more EMPTY slots may be claimed before an insert must rehash or grow; reset to
   * maxSize(capacity) minus size.
   */
  public int growthLeft;

  public IntObjectHashMap(final int initialCapacity) {
    // The shared empty arrays are assigned first, so the fields are set before the capacity check
    // and `allocate`.
    metadata = HashTableSupport.EMPTY_METADATA;
    keys = IntArrays.EMPTY;
    values = ObjectArrays.EMPTY;
    if (initialCapacity < 0) {
      Errors.fail("Capacity must be a positive value.");
      // Ends this path with a NullPointerException if `fail` returns.
      throw null;
    }
    allocate(HashTableSupport.capacityFor(initialCapacity));
  }

  public IntObjectHashMap() {
    // Requests an initial capacity of 6, which `capacityFor` converts before allocation.
    this(6);
  }

  public final void clear() {
    size = 0;
    final long[] ctrl = metadata;
    // Skipped for the shared empty array, so that array is never filled.
    if (ctrl != HashTableSupport.EMPTY_METADATA) {
      // Sets every byte, the sentinel included, to EMPTY, which is why the sentinel is restored
      // next.
      ArrayOps.fillLongs(ctrl, 0x8080808080808080L);
      final long[] meta = metadata;
      final int cap = capacity;
      // Restore the sentinel byte after the last slot.
      final int sentinelWord = cap >> 3;
      // For example, cap 15 gives word 1 and shift (15 & 7) * 8 = 56, so the top byte of word 1
      // becomes 0xFF.
      final long sentinelMask = 255L << ((cap & 7) << 3);
      meta[sentinelWord] = meta[sentinelWord] & ~sentinelMask | sentinelMask;
    }
    final Object[] vals = values;
    // Values are nulled to drop references; keys stay, since their slots are now marked EMPTY.
    ArrayOps.fillRange(0, capacity, null, vals);
    growthLeft = HashTableSupport.maxSize(capacity) - size;
  }

  /// @return the old value at this [key]
  public final Object remove(final int key) {
    // Mixes the key by multiplying by a constant and xoring with itself shifted left 16; the low 7
    // bits form the control tag and the bits above select the probe start.
    final int mixed = Integer.hashCode(key) * -862048943;
    final int hash = mixed ^ mixed << 16;
    final int h2 = hash & 0x7f;
    final int mask = capacity;
    int probeIndex = hash >>> 7 & mask;
    int probeOffset = 0;
    while (true) {
      final long[] meta = metadata;
      final int word = probeIndex >> 3;
      final int shift = (probeIndex & 7) << 3;
      final long low = meta[word] >>> shift;
      // Joins 8 control bytes starting at `probeIndex` across two words. `-(long) shift >> 63` is
      // all ones when shift > 0 and zero when shift is 0; without it, `<< 64` (a shift of 0 in
      // Java) would OR in the whole next word.
      final long group = meta[word + 1] << 64 - shift & -(long) shift >> 63 | low;
      final long matches = h2 * 72340172838076673L ^ group;
      // The xor zeroes bytes equal to the tag, and this expression sets the high bit of each zero
      // byte; a byte just above a real match can also be flagged, which the key comparison then
      // rejects.
      long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
      while (true) {
        int slot;
        if (candidates != 0L) {
          // The trailing zero count divided by 8 gives the byte's offset within the group, which
          // is added to the probe index and wrapped by the mask.
          slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & mask;
          if (keys[slot] != key) {
            candidates &= candidates - 1L;
            continue;
          }
        } else {
          // `group & ~group << 6` keeps the high bit only where bit 6 is clear, which holds only
          // for EMPTY (0x80). With no EMPTY byte the key may lie further on, so probing continues;
          // otherwise the key is absent.
          if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
            probeOffset += 8;
            // Steps grow by 8 each round, so starting at p the groups tried are p, p+8, p+24,
            // p+48, all masked.
            probeIndex = probeIndex + probeOffset & mask;
            break;
          }
          slot = -1;
        }
        if (slot >= 0) { // found slot
          // `growthLeft` is not given back: a DELETED slot is only reused by an insert that lands
          // on it or cleared by a rehash, and it keeps lookups probing past it.
          size--;
          final long[] ctrl = metadata;
          final int cap = capacity;
          final int slotWord = slot >> 3;
          final int slotShift = (slot & 7) << 3;
          // Mark the slot DELETED, also in the cloned tail group.
          ctrl[(slot - 7 & cap) + (cap & 7) >> 3] = ctrl[slotWord] = ctrl[slotWord] & ~(255L << slotShift) | 254L << slotShift;
          final Object[] vals = values;
          final Object r = vals[slot];
          // The key is left in place; a stored null and an absent key both return null.
          vals[slot] = null;
          return r;
        }
        return null; // absent
      }
    }
  }

  public final void put(final int key, final Object value) {
    // An existing key gets its own slot back, so `put` overwrites that key's value.
    final var index = findOrInsertSlot(key);
    keys[index] = key;
    values[index] = value;
  }

  // Find the slot holding [key], or claim a free one for it, rehashing or growing first when needed.
  public final int findOrInsertSlot(final int key) {
    final int mixed = Integer.hashCode(key) * -862048943;
    final int hash = mixed ^ mixed << 16;
    final int h1 = hash >>> 7;
    final int h2 = hash & 0x7f;
    final int mask = capacity;
    int probeIndex = h1 & mask;
    int probeOffset = 0;
    while (true) {
      final long[] meta = metadata;
      final int word = probeIndex >> 3;
      final int shift = (probeIndex & 7) << 3;
      final long low = meta[word] >>> shift;
      final long group = meta[word + 1] << 64 - shift & -(long) shift >> 63 | low;
      // Widened to long so the tag can be shifted into any byte position up to 56.
      final long h2Long = h2;
      final long matches = group ^ h2Long * 72340172838076673L;
      for (long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L; candidates != 0L; candidates &= candidates - 1L) {
        final int slot = probeIndex + (Long.numberOfTrailingZeros(candidates) >> 3) & mask;
        if (keys[slot] == key) {
          return slot; // If keys are equal - return the found slot for an insertion
        }
      }

      // An EMPTY slot in the group means the key is not present.
      if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
        // Looks for the first EMPTY or DELETED slot on the key's path, which may come before the
        // EMPTY slot that ended the search.
        int index = findEmptySlot(h1);
        int emptyDecrement;
        // Rehashing or growing is needed only when no growth room is left and the slot is not
        // DELETED, since reusing a DELETED slot consumes no EMPTY one.
        if (growthLeft == 0 && (metadata[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
          final int cap = capacity;
          // Rehash in place to drop DELETED slots if the table is not dense enough
          if (cap > 8 && Long.compareUnsigned(size * 32L, cap * 25L) <= 0) {
            final long[] ctrl = metadata;
            final int cap1 = capacity;
            final int[] keyArray = keys;
            final Object[] valueArray = values;
            // Turn DELETED and sentinel bytes into EMPTY, and FULL bytes into DELETED.
            final int wordCount = cap1 + 7 >> 3;
            for (int w = 0; w < wordCount; w++) {
              final long full = ctrl[w] & 0x8080808080808080L;
              // Per byte, a high-bit byte gives 0x7F + 0x01 = 0x80 and a FULL byte gives 0xFF,
              // masked to 0xFE; no byte carries into its neighbour.
              ctrl[w] = 0xfefefefefefefefeL & ~full + (full >>> 7);
            }
            final int lastIndex = ArrayOps.lastIndex(ctrl);
            final int beforeLast = lastIndex - 1;
            // Puts the 0xFF sentinel back in the top byte of the next-to-last word, then copies
            // word 0 into the tail word.
            ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
            ctrl[lastIndex] = ctrl[0];
            int current = 0;
            while (current != cap1) {
              final int currentWord = current >> 3;
              final long currentGroup = ctrl[currentWord];
              final int currentShift = (current & 7) << 3;
              final long currentCtrl = currentGroup >> currentShift & 0xffL;
              // Only DELETED bytes, which here are former FULL entries, still need placing.
              if (currentCtrl == 128L || currentCtrl != 254L) {
                current++;
                continue;
              }
              final int keyMixed = Integer.hashCode(keyArray[current]) * -862048943;
              final int keyHash = keyMixed ^ keyMixed << 16;
              final int keyH1 = keyHash >>> 7;
              final int target = findEmptySlot(keyH1);
              final int start = keyH1 & cap1;
              // If the target and the current slot fall in the same 8-slot group counted from the
              // probe start, a lookup already finds the entry where it is.
              if ((target - start & cap1) / 8 == (current - start & cap1) / 8) {
                // Already in the right group: just mark it FULL again.
                ctrl[currentWord] = (long) (keyHash & 0x7f) << currentShift | ~(255L << currentShift) & ctrl[currentWord];
                // Refreshes the tail copy of word 0 after each change, with its top byte forced to
                // 0x80.
                ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                current++;
                continue;
              }
              final int targetWord = target >> 3;
              final long targetGroup = ctrl[targetWord];
              final int targetShift = (target & 7) << 3;
              if ((targetGroup >> targetShift & 0xffL) == 128L) {
                // Move the entry into the EMPTY target slot.
                ctrl[targetWord] = ~(255L << targetShift) & targetGroup | (long) (keyHash & 0x7f) << targetShift;
                ctrl[currentWord] = ctrl[currentWord] & ~(255L << currentShift) | 128L << currentShift;
                keyArray[target] = keyArray[current];
                keyArray[current] = 0;
                valueArray[target] = valueArray[current];
                valueArray[current] = null;
              } else {
                // Swap with the entry still waiting in the target slot and revisit this slot.
                ctrl[targetWord] = (long) (keyHash & 0x7f) << targetShift | ~(255L << targetShift) & targetGroup;
                final int swappedKey = keyArray[target];
                keyArray[target] = keyArray[current];
                keyArray[current] = swappedKey;
                final Object swappedValue = valueArray[target];
                valueArray[target] = valueArray[current];
                valueArray[current] = swappedValue;
                // Cancels the increment below, so the swapped-in entry, still marked DELETED, is
                // placed on the next pass.
                current--;
              }
              ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
              current++;
            }
            emptyDecrement = 1;
            growthLeft = HashTableSupport.maxSize(capacity) - size;
          } else { // Grow Table
            // Reinserts each FULL old slot (byte below 128) through `findEmptySlot`; the new table
            // holds no duplicates and no DELETED slots, so no key comparison is needed.
            emptyDecrement = 1;
            final int newCapacity = HashTableSupport.nextCapacity(capacity);
            final var oldCtrl = metadata;
            final var oldKeys = keys;
            final var oldValues = values;
            final var oldCapacity = capacity;
            // Replaces the arrays and sets `growthLeft` from the unchanged size, which still
            // counts the entries being moved.
            allocate(newCapacity);
            final var newCtrl = metadata;
            final var newKeys = keys;
            final var newValues = values;
            final int newMask = capacity;
            for (int i = 0; i < oldCapacity; i++) {
              if ((oldCtrl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                final var movedKey = oldKeys[i];
                final int movedMixed = Integer.hashCode(movedKey) * -862048943;
                final int movedHash = movedMixed ^ movedMixed << 16;
                final int target = findEmptySlot(movedHash >>> 7);
                final int targetWord = target >> 3;
                final int targetShift = (target & 7) << 3;
                newCtrl[(target - 7 & newMask) + (newMask & 7) >> 3] = newCtrl[targetWord] = newCtrl[targetWord] & ~(255L << targetShift)
                    | (long) (movedHash & 0x7f) << targetShift;
                newKeys[target] = movedKey;
                newValues[target] = oldValues[i];
              }
            }
          }
          // Searched again because the rehash or growth changed the layout.
          index = findEmptySlot(h1);
        } else {
          emptyDecrement = 1;
        }
        size++;
        final int left = growthLeft;
        final long[] ctrl = metadata;
        final int indexWord = index >> 3;
        final long indexGroup = ctrl[indexWord];
        final int indexShift = (index & 7) << 3;
        // Only claiming an EMPTY slot uses up growth room.
        growthLeft = left - ((indexGroup >> indexShift & 0xffL) != 128L ? 0 : emptyDecrement);
        final int cap2 = capacity;
        // Stores the tag in the claimed slot's control byte and mirrors the word into the tail.
        ctrl[(index - 7 & cap2) + (cap2 & 7) >> 3] = ctrl[indexWord] = indexGroup & ~(255L << indexShift) | h2Long << indexShift;
        return index;
      }
      probeOffset += 8;
      probeIndex = probeIndex + probeOffset & mask;
    }
  }

  /**
   * Find a slot for the [hash], known not to contain the key.
   */
  public final int findEmptySlot(final int hash) {
    final int m = capacity;
    int index = hash & m;
    int offset = 0;
    while (true) {
      final long[] ctrl = metadata;
      final int word = index >> 3;
      final int shift = (index & 7) << 3;
      final long low = ctrl[word] >>> shift;
      final long g = ctrl[word + 1] << 64 - shift & -(long) shift >> 63 | low;
      // Keeps bytes whose high bit is set and low bit is clear, meaning EMPTY (0x80) or DELETED
      // (0xFE) but not the 0xFF sentinel.
      final long s = g & ~g << 7 & 0x8080808080808080L;
      if (s != 0L) {
        return index + (Long.numberOfTrailingZeros(s) >> 3) & m;
      }
      offset += 8;
      index = index + offset & m;
    }
  }

  public final void allocate(final int capacity) {
    final int m;
    if (capacity > 0) {
      // A positive request never yields fewer than 7 slots; 0 uses the shared empty metadata.
      m = Math.max(7, HashTableSupport.normalizeCapacity(capacity));
    } else {
      m = 0;
    }
    this.capacity = m;
    final long[] ctrl;
    if (m == 0) {
      ctrl = HashTableSupport.EMPTY_METADATA;
    } else {
      // Leaves room for the slots, the sentinel and a tail copy of the first group; m = 7 gives 2
      // words and m = 15 gives 3.
      final int words = (m + 15 & ~7) >> 3;
      ctrl = new long[words];
      Arrays.fill(ctrl, 0, words, 0x8080808080808080L);
    }
    metadata = ctrl;
    // Mark the sentinel byte after the last slot.
    final int sentinelWord = m >> 3;
    final long sentinelMask = 255L << ((m & 7) << 3);
    ctrl[sentinelWord] = ctrl[sentinelWord] & ~sentinelMask | sentinelMask;
    // Computed from the current size, so growing an occupied table keeps its entry count.
    growthLeft = HashTableSupport.maxSize(this.capacity) - size;
    keys = new int[m];
    values = new Object[m];
  }
}

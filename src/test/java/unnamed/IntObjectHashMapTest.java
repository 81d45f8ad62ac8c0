/*
 * Checks IntObjectHashMap against java.util.HashMap. Put replaces the value for a key, remove
 * returns the old value or null, and size counts the live entries. create() starts at capacity 7
 * and grows under load. DefaultHolder.DEFAULT is one shared zero-capacity map that still answers
 * remove with null. A seeded run of 20000 mixed puts and removes compares every removal with the
 * reference map.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Random;
import org.junit.Test;

public class IntObjectHashMapTest {
    @Test
    public void putGetRemoveAndGrowth() {
        IntObjectHashMap map = DefaultHolder.create();
        assertEquals(7, map.capacity);
        map.put(5, "a");
        map.put(5, "b");
        assertEquals(1, map.size);
        assertEquals("b", map.remove(5));
        assertNull(map.remove(5));
        assertEquals(0, map.size);

        HashMap<Integer, Object> expected = new HashMap<>();
        // Seed 1 makes the sequence reproducible; keys fall in -150..149, which the drain loop
        // below walks exactly, so the map must end empty.
        Random random = new Random(1);
        for (int i = 0; i < 20000; i++) {
            int key = random.nextInt(300) - 150;
            if (random.nextBoolean()) {
                map.put(key, i);
                expected.put(key, i);
            } else {
                assertEquals(expected.remove(key), map.remove(key));
            }
        }
        assertEquals(expected.size(), map.size);
        for (int key = -150; key < 150; key++) {
            assertEquals(expected.get(key), map.remove(key));
        }
        assertEquals(0, map.size);
        assertTrue(map.capacity > 7);
        map.put(3, "c");
        map.clear();
        assertEquals(0, map.size);
        assertNull(map.remove(3));
    }

    @Test
    public void sharedDefaultAndFreshMapsAndBadCapacity() {
        assertSame(DefaultHolder.DEFAULT, DefaultHolder.DEFAULT);
        assertEquals(0, DefaultHolder.DEFAULT.capacity);
        assertNotSame(DefaultHolder.create(), DefaultHolder.create());
        try {
            new IntObjectHashMap(-1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Capacity must be a positive value.", e.getMessage());
        }
    }

    @Test
    public void anEmptyMapAnswersNullAndGrowsOnPut() {
        assertNull(DefaultHolder.DEFAULT.remove(5));
        // Capacity 0 is accepted, unlike -1, and the first put sizes the table to 7, the same as
        // create().
        IntObjectHashMap map = new IntObjectHashMap(0);
        assertNull(map.remove(5));
        map.put(5, "a");
        assertEquals("a", map.remove(5));
        assertEquals(7, map.capacity);
    }
}

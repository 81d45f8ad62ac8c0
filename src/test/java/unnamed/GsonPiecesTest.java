/*
 * Unit-tests Gson building blocks without Robolectric. It covers the AtomicInteger adapter, the
 * factory that adapts only Timestamp, how FieldBinding writes fields and wraps accessor failures,
 * and ItemList equality and iteration.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class GsonPiecesTest {
    /**
     * Fixture whose self field points back at its own instance and whose boom method always
     * throws.
     */
    public static final class Point {
        public int x = 5;
        public Object self = this;

        public int boom() {
            throw new IllegalStateException("no");
        }
    }

    private static final Gson GSON = new Gson();

    @Test
    public void atomicIntegerReadsWritesAndRejectsAFraction() throws Exception {
        AtomicIntegerTypeAdapter adapter = new AtomicIntegerTypeAdapter();
        assertEquals(42, ((AtomicInteger) adapter.read(new JsonReader(new StringReader("42")))).get());
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), new AtomicInteger(7));
        assertEquals("7", out.toString());
        try {
            // A fraction is not an int, so the NumberFormatException comes back wrapped in a
            // JsonSyntaxException.
            adapter.read(new JsonReader(new StringReader("4.5")));
            fail();
        } catch (JsonSyntaxException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    @Test
    public void timestampFactoryAdaptsOnlyTimestamps() throws Exception {
        TimestampTypeAdapterFactory factory = new TimestampTypeAdapterFactory();
        // Returning null for a plain Date lets Gson fall through to other adapters; only Timestamp
        // is handled.
        assertNull(factory.create(GSON, TypeToken.get(java.util.Date.class)));
        TypeAdapter adapter = factory.create(GSON, TypeToken.get(Timestamp.class));
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), new Timestamp(1_000_000_000_000L));
        Object back = adapter.read(new JsonReader(new StringReader(out.toString())));
        // The round trip yields a Timestamp, not a plain Date, with the same millisecond time.
        assertEquals(Timestamp.class, back.getClass());
        assertEquals(1_000_000_000_000L, ((Timestamp) back).getTime());
    }

    private static FieldBinding binding(String name) throws Exception {
        FieldBinding binding = new FieldBinding();
        binding.name = name;
        binding.field = Point.class.getField(name);
        // Gson's adapter for Object writes each value by its runtime type.
        binding.typeAdapter = GSON.getAdapter(Object.class);
        return binding;
    }

    @Test
    public void fieldBindingWritesByNameSkipsSelfAndWrapsAccessorFailures() throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        binding("x").writeField(writer, new Point());
        // The self field refers to the object being written, so nothing is emitted for it and the
        // output holds only x.
        binding("self").writeField(writer, new Point());
        writer.endObject();
        assertEquals("{\"x\":5}", out.toString());

        FieldBinding viaAccessor = binding("x");
        // With an accessor set, the value comes from calling that method. Its exception surfaces
        // as a JsonIOException that names the method and keeps the original as its cause.
        viaAccessor.accessor = Point.class.getMethod("boom");
        try {
            viaAccessor.writeField(new JsonWriter(new StringWriter()), new Point());
            fail();
        } catch (JsonIOException e) {
            assertEquals("Accessor method 'unnamed.GsonPiecesTest$Point#boom()' threw exception", e.getMessage());
            assertEquals("no", e.getCause().getMessage());
        }
    }

    @Test
    public void itemListComparesAndIteratesItsElements() {
        ItemList a = new ItemList();
        ItemList b = new ItemList();
        ItemList inner = new ItemList();
        a.elements.add(inner);
        b.elements.add(new ItemList());
        // Lists compare by their elements, here one empty list on each side; adding a second
        // element to one side makes them differ.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // The iterator returns the stored element itself, not a copy.
        assertSame(inner, a.iterator().next());
        b.elements.add(new ItemList());
        assertNotEquals(a, b);
    }
}

/*
 * Composes the two text-field wrappers, one holding a String and one an EditorValue, and drives
 * each through the TextField node's onValueChange action. The String wrapper reports only text
 * changes, yet shows a new selection after recomposition; the EditorValue wrapper reports any
 * value that differs from the one it holds.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** BlockLayoutKt: the text field bound to a TextFieldValue (RenderBlock) and the one bound to a String (RenderTitledBlock). */
public class TextFieldsTest {
    static LayoutNode field(Composer composer) {
        // Finds the node of kind TextField in the composed tree; the tests read its values map by
        // parameter name.
        return composer.root.find(n -> n.kind.equals("TextField"));
    }

    static void type(Composer composer, EditorValue value) {
        ((Action) field(composer).values.get("onValueChange")).invoke(value);
    }

    @Test
    public void stringFieldPassesOnOnlyTextChanges() {
        List<Object> changes = new ArrayList<>();
        // A one-element array lets the lambda change the text that the next composition reads.
        String[] text = {"hi"};
        Action onValueChange = v -> {
            changes.add(v);
            text[0] = (String) v;
            return kotlin.Unit.INSTANCE;
        };
        Composer composer = new Composer();
        composer.setContent((c, f) -> {
            BlockLayoutKt.RenderTitledBlock(text[0], onValueChange, EmptyModifier.INSTANCE, false, TextStyles.body, KeyboardConfig.DEFAULT, new KeyboardCallbacks(null), true, 5, 3,
                    null, null, new InteractionTracker(), null, (Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        LayoutNode node = field(composer);
        assertEquals("hi", ((EditorValue) node.values.get("value")).text);
        // defaults replace the arguments on first composition; single line forces one line
        assertEquals(true, node.values.get("enabled"));
        assertEquals(1, node.values.get("maxLines"));
        assertEquals(1, node.values.get("minLines"));
        assertEquals(7, ((ImeConfig) node.values.get("imeOptions")).imeAction);

        // The selection packs start 3 into the high 32 bits and end 3 into the low ones.
        type(composer, new EditorValue("hit", 3L << 32 | 3, null));
        assertEquals(List.of("hit"), changes);
        composer.recompose();
        assertEquals(new EditorValue("hit", 3L << 32 | 3, null), field(composer).values.get("value"));
        // Same text with a new selection: nothing reaches the caller, yet after recomposing the
        // field shows selection 1 to 2.
        type(composer, new EditorValue("hit", 1L << 32 | 2, null));
        assertEquals(List.of("hit"), changes);
        composer.recompose();
        assertEquals(1L << 32 | 2, ((EditorValue) field(composer).values.get("value")).selection);
    }

    @Test
    public void valueFieldPassesOnValuesThatDifferAndRestarts() {
        List<Object> changes = new ArrayList<>();
        EditorValue value = new EditorValue("abc", 0L, 6);
        // ArrayList.add always returns true, so the action returns Unit.
        Action onValueChange = v -> changes.add(v) ? kotlin.Unit.INSTANCE : null;
        Composer composer = new Composer();
        composer.setContent((c, f) -> {
            BlockLayoutKt.RenderBlock(value, onValueChange, EmptyModifier.INSTANCE, true, TextStyles.body, KeyboardConfig.DEFAULT, new KeyboardCallbacks(null), false, 4, 2,
                    null, null, new InteractionTracker(), null, (Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        // This call passes false where the String field passed true, and gets an unbounded
        // maxLines and imeAction 1, against 1 and 7 for the String field.
        assertEquals(Integer.MAX_VALUE, field(composer).values.get("maxLines"));
        assertEquals(1, ((ImeConfig) field(composer).values.get("imeOptions")).imeAction);
        type(composer, value);
        assertTrue(changes.isEmpty());
        EditorValue typed = new EditorValue("abcd", 4L << 32 | 4, null);
        type(composer, typed);
        assertEquals(List.of(typed), changes);
    }
}

package unnamed;

import java.util.List;

/** A settings list row (scope, index): the entry's text, marked when it is the selected one; a click hands the entry to onEvent. */
public final class ProjectionProfile implements ComposeLambda4 {
    public List items;
    public String text;
    public Action onEvent;
    public OptionHolder selection;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Object item = items.get((Integer) index);
        c.startNode();
        c.createNode(() -> new LayoutNode("Row"));
        c.currentNode().set("onClick", (Producer) () -> onEvent.invoke(item));
        c.currentNode().set("selected", Checks.areEqual(selection.value, item));
        TextComposables.text(String.valueOf(item), null, ((PaletteValue) c.consume(PaletteLocals.PALETTE)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, c, 0, 0, 65530);
        c.end(true);
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;

/** The settings page inside AnimatedContent (SettingsEffectLambda): a full-size lazy column over the remembered list content,
 * rebuilt only when a tracked input changes. */
public class SettingsEffectLambdaTest {
    @Test
    public void settingsPageRebuildsOnlyWhenATrackedInputChanges() {
        SettingsEffectLambda page = new SettingsEffectLambda();
        page.settingsState = new PageController();
        page.stateValue = new ObservableState(new HashMap<>());
        page.scope = AppColors.PALETTE;
        page.items = new ArrayList<>();
        page.itemMap = new HashMap<>();
        page.label = new ObservableState("Settings");
        page.onChange = x -> null;
        TargetState target = new TargetState() { };
        Composer c = new Composer().provide(CompositionLocals.LAYOUT_DIRECTION, LayoutDirection.Ltr);
        c.setContent((comp, ch) -> {
            ComposeRuntimeUtils.contentPlaceholder(target, EmptyModifier.INSTANCE, s -> new ContentTransformValue(null), SharedKeys.TOP_START, "page", null,
                    new ComposableLambda(1, true, page), (Composer) comp, 0);
            return kotlin.Unit.INSTANCE;
        });
        LayoutNode column = c.root.find(n -> n.kind.equals("LazyColumn"));
        assertEquals(SizeModifiers.fillMaxSize, column.values.get("modifier"));
        assertSame(page.settingsState, column.values.get("state"));
        SettingsListContent first = (SettingsListContent) column.values.get("content");
        assertSame(page.items, first.items);
        assertSame(page.label, first.label);
        assertSame(AppColors.PALETTE, first.scope);

        // label and settingsState are not tracked: the same content stays
        page.label = new ObservableState("Other");
        page.settingsState = new PageController();
        c.recompose();
        column = c.root.find(n -> n.kind.equals("LazyColumn"));
        assertSame(first, column.values.get("content"));
        assertSame(page.settingsState, column.values.get("state"));

        // a new items list is tracked: the content is rebuilt with the current inputs
        page.items = new ArrayList<>();
        c.recompose();
        SettingsListContent second = (SettingsListContent) c.root.find(n -> n.kind.equals("LazyColumn")).values.get("content");
        assertNotSame(first, second);
        assertSame(page.items, second.items);
        assertSame(page.label, second.label);
    }
}

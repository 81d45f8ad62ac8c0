/*
 * Composes each restart block through a Composer and checks that the arguments stored in the
 * block's fields appear on the recorded nodes; compose() returns the root LayoutNode. The wrapper
 * test composes content that consumes two composition locals. The drawer test calls
 * HeightBoundedDrawer's measure directly with a MeasureContext at density 2.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Restart blocks recomposing with their captured arguments (ContentLambda2, BlockRenderLambda, ParamsInvokeLambda, BlockLayoutKt's
 * RestartLambda), the composition-locals wrapper (ComposableWrapperLambda) and HeightBoundedDrawer's measure. */
public class RestartLambdasTest {
    static LayoutNode compose(BiCallback content) {
        Composer composer = new Composer();
        composer.setContent(content);
        return composer.root;
    }

    @Test
    public void restartBlocksComposeAgainWithTheirArguments() {
        ContentLambda2 content = new ContentLambda2();
        content.fullscreen = true;
        content.modifier = SizeModifiers.fillMaxSize;
        content.content = (s, c, f) -> {
            ((Composer) c).record("inner");
            return kotlin.Unit.INSTANCE;
        };
        // The fullscreen flag is recorded on the first child, and the content block composes
        // inside it.
        LayoutNode root = compose(content);
        assertEquals(true, root.children.get(0).values.get("fullscreen"));
        assertEquals("inner", root.children.get(0).children.get(0).kind);

        BlockRenderLambda icon = new BlockRenderLambda();
        icon.image = NodeSupport.verifiedIcon();
        icon.description = "Verified";
        icon.modifier = EmptyModifier.INSTANCE;
        icon.tint = 0xFF00FF00L << 32;
        icon.changed = 6;
        // The tint reaches the Icon node unchanged.
        assertEquals(0xFF00FF00L << 32, compose(icon).find(n -> n.kind.equals("Icon")).values.get("tint"));

        ParamsInvokeLambda params = new ParamsInvokeLambda();
        params.flag = true;
        params.index = 6;
        LayoutNode call = compose(params).find(n -> n.kind.equals("RestartableComposable.compose"));
        assertEquals(true, call.values.get("flag"));
        // Index 6 is recorded as updateChangedFlags(7), which is the index with its low bit set.
        assertEquals(ComposeHelpers.updateChangedFlags(7), call.values.get("changed"));

        RestartLambda field = new RestartLambda(1);
        field.value = "again";
        field.modifier = EmptyModifier.INSTANCE;
        field.textStyle = TextStyles.body;
        field.keyboardConfig = KeyboardConfig.DEFAULT;
        field.keyboardCallbacks = new KeyboardCallbacks(null);
        field.singleLine = true;
        // The text field shows the stored value.
        assertEquals("again", compose(field).find(n -> n.kind.equals("TextField")).values.get("shown"));
    }

    @Test
    public void wrapperProvidesTheLocalsAroundItsContent() {
        AndroidCompositionLocals provider = new AndroidCompositionLocals();
        provider.provided = "uri handler";
        SemanticsHost owner = new SemanticsHost();
        List<Object> seen = new ArrayList<>();
        BiCallback content = (c, f) -> {
            seen.add(((Composer) c).consume(AndroidCompositionLocals.LOCAL_OWNER));
            seen.add(((Composer) c).consume(AndroidCompositionLocals.LOCAL_PROVIDED));
            return kotlin.Unit.INSTANCE;
        };
        compose(new ComposableWrapperLambda(owner, provider, content));
        assertEquals(List.of(owner, "uri handler"), seen);
        // The second constructor takes the provider and owner the other way round, plus a 7, and
        // provides the same locals in the same order.
        compose(new ComposableWrapperLambda(provider, owner, content, 7));
        assertEquals(List.of(owner, "uri handler", owner, "uri handler"), seen);
    }

    @Test
    public void heightBoundedDrawerMeasuresTallerByTwicePadding() {
        HeightBoundedDrawer drawer = new HeightBoundedDrawer();
        drawer.padding = 5f;
        MeasureContext scope = new MeasureContext() {
            public LayoutDirection getLayoutDirection() {
                return LayoutDirection.Ltr;
            }

            public DensityInfo getDensity() {
                return new DensityInfo() {
                    public float density() {
                        return 2f;
                    }

                    public float fontScale() {
                        return 1f;
                    }
                };
            }
        };
        long[] asked = new long[1];
        TargetDrawable child = new TargetDrawable();
        child.width = 30;
        child.height = 120;
        MeasurableChild measurable = c -> {
            asked[0] = c;
            return child;
        };
        // Padding 5 at density 2 is 10 pixels. The child is asked for a height from 10 + 20 = 30
        // up to 100 + 20 = 120, with the same max width of 50.
        MeasureOutcome result = (MeasureOutcome) drawer.invoke(scope, measurable, new PackedPosition(OffsetUtils.build(0, 50, 10, 100)));
        assertEquals(50, PackedPosition.maxWidth(asked[0]));
        assertEquals(30, PackedPosition.minHeight(asked[0]));
        assertEquals(120, PackedPosition.maxHeight(asked[0]));
        // The child's height of 120 is clamped to the incoming max of 100, and its width of 30
        // passes through.
        assertEquals(30, result.width);
        assertEquals(100, result.height);
        result.placeChildren();
        // The child is placed 10 pixels up, one padding.
        assertEquals(-10, (int) child.placedAt);
        // An unbounded max height is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> drawer.invoke(scope, measurable, new PackedPosition(OffsetUtils.build(0, 50, 0, PackedPosition.INFINITY))));
    }
}

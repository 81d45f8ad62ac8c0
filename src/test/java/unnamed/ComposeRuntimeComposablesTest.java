/*
 * Composes screens and widgets from ComposeRuntimeUtils into a Composer under Robolectric and
 * inspects the resulting LayoutNode tree: node kinds, recorded values, measure policies and
 * modifier chains. composer() gives each test the density, layout direction and Android context
 * that the composables read, and kind() finds a node of a given kind under a root. Animated cases
 * change a captured array element and call recompose once per expected frame, walking a transition
 * from start to settled. The channel screen case also fills the static chat session and message
 * store, and clears the session at the end.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ComposeRuntimeUtils' composables through the Compose stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimeComposablesTest {
    /**
     * Fixed density 2 and font scale 1, provided to every composition.
     */
    static final DensityValue DENSITY = new DensityValue() {
        public float density() {
            return 2f;
        }

        public float fontScale() {
            return 1f;
        }
    };

    static Composer composer() {
        // Density, the Ltr layout direction and the Robolectric application as the local context
        // are all provided before any content is set.
        return new Composer().provide(CompositionLocals.DENSITY, DENSITY).provide(CompositionLocals.LAYOUT_DIRECTION, LayoutDirection.Ltr)
                .provide(AndroidLocals.LOCAL_CONTEXT, RuntimeEnvironment.getApplication());
    }

    /**
     * Searches the tree under root for a node whose kind equals the given value.
     */
    static LayoutNode kind(LayoutNode root, Object kind) {
        return root.find(n -> n.kind.equals(kind));
    }

    @Test
    public void peerHeaderShowsNameSessionStarAndClick() {
        int[] clicks = {0};
        Composer c = composer();
        c.setContent((comp, ch) -> {
            // The click lambda counts through a one-element array because a lambda cannot reassign
            // a captured local.
            ComposeRuntimeUtils.peerInfoHeader("alice", "a1b2c3d4", true, false, true, false, () -> clicks[0]++, (Composer) comp, 0);
            return kotlin.Unit.INSTANCE;
        });
        LayoutNode row = c.root.children.get(0);
        // The header is a row laid out from the start and centred vertically.
        assertEquals(new MeasurePolicyValue("Row", "Arrangement.Start", "Alignment.CenterVertically"), row.values.get("measurePolicy"));
        assertEquals("alice", kind(row, "Text").values.get("text"));
        assertEquals("11.0.sp", kind(row, "Text").values.get("fontSize"));
        assertEquals(SessionState.Established, kind(row, "SessionIcon").values.get("state"));
        LayoutNode star = kind(row, "Icon");
        assertEquals("Favorite", star.values.get("contentDescription"));
        // The star tint is the ARGB colour 0xFFFF9F0A shifted into the high 32 bits of the long.
        assertEquals(0xFFFF9F0AL << 32, star.values.get("tint"));
        // No Verified node appears for these flags.
        assertNull(row.findValue("Verified"));
        // The click element is the inner part of the outer half of the row's combined modifier;
        // its first argument is the click label and its second the handler.
        ModifierElement click = (ModifierElement) ((CombinedModifier) ((CombinedModifier) row.values.get("modifier")).outer).inner;
        assertEquals("Open user details", click.args[0]);
        ((Producer) click.args[1]).invoke();
        // Invoking the handler ran the lambda passed in, so the counter reads 1.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void animatedContentKeepsBothStatesUntilSettled() {
        Composer c = composer();
        String[] target = {"A"};
        c.setContent((comp, ch) -> {
            // The content lambda records one Content node per state, which is how the nodes for A
            // and B are found by arg1 below.
            ComposeRuntimeUtils.contentPlaceholder(target[0], EmptyModifier.INSTANCE, s -> new ContentTransformValue(null), SharedKeys.TOP_START, "label", null,
                    new ComposableLambda(1, true, (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, state, cc, x) -> {
                        ((Composer) cc).record("Content", state);
                        return kotlin.Unit.INSTANCE;
                    }), (Composer) comp, 0);
            return kotlin.Unit.INSTANCE;
        });
        assertNotNull(c.root.findValue("A"));
        target[0] = "B";
        // The first recompose after the change keeps the old and new states side by side.
        c.recompose();
        assertEquals(2, c.root.children.get(0).children.size());
        // The next frame marks A hidden and B visible.
        c.recompose();
        LayoutNode layout = c.root.children.get(0);
        assertEquals(List.of(false, true), List.of(layout.children.get(0).values.get("visible"), layout.children.get(1).values.get("visible")));
        // Settle the transition: only B stays.
        ((ContentTransitionScope) ((ContentMeasurePolicy) layout.values.get("measurePolicy")).scope).transition.currentState = "B";
        // With the transition's current state set to B, this recompose drops A.
        c.recompose();
        assertEquals(1, c.root.children.get(0).children.size());
        assertNotNull(c.root.find(n -> "B".equals(n.values.get("arg1"))));
        assertNull(c.root.find(n -> "A".equals(n.values.get("arg1"))));
    }

    @Test
    public void crossfadeFadesTheOldStateOutAndDropsItWhenSettled() {
        Composer c = composer();
        Boolean[] on = {true};
        c.setContent((comp, ch) -> {
            // A 180 ms tween; the indicator starts on and is switched off before the first check.
            ComposeRuntimeUtils.toggleIndicator(on[0], EmptyModifier.INSTANCE, ComposeRuntimeUtils.createTweenSpec$default(180, 6, null), "toggle", (Composer) comp, 0);
            return kotlin.Unit.INSTANCE;
        });
        on[0] = false;
        // One recompose after the toggle leaves both states inside a top-start box.
        c.recompose();
        LayoutNode box = c.root.children.get(0);
        assertEquals(new MeasurePolicyValue("Box", SharedKeys.TOP_START, false), box.values.get("measurePolicy"));
        assertEquals(2, box.children.size());
        // The two children carry graphicsLayer values 0 and 1, the old state first.
        assertEquals(new ModifierElement("graphicsLayer", 0f), box.children.get(0).values.get("modifier"));
        assertEquals(new ModifierElement("graphicsLayer", 1f), box.children.get(1).values.get("modifier"));
    }

    @Test
    public void channelScreenShowsTheMessagesStartsTheHandshakeAndShowsAMessageInItsDialog() throws Exception {
        EncryptionService mesh = new EncryptionService(RuntimeEnvironment.getApplication());
        // Collects every packet that the mesh services send.
        List<ProtocolPacket> sent = MeshInboundTest.sends(mesh.services);
        // Static session with nickname me; it is cleared at the end so that other tests do not see
        // it.
        ChatSession.current = new ChatSession(mesh.cryptoProvider.getSessionManager(), "me");
        ChatSession.current.messaging = mesh.services;
        Message hello = new Message();
        hello.sender = "ann";
        hello.content = "hello";
        // The message store holds one message from ann for this peer.
        ChatStore.MESSAGES_BY_PEER.setValue(Map.of("0123456789abcdef", List.of(hello)));
        Composer c = composer();
        c.setContent((comp, ch) -> {
            ComposeRuntimeUtils.channelScreen("0123456789abcdef", () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE, (Composer) comp, 0);
            return kotlin.Unit.INSTANCE;
        });
        LayoutNode list = kind(c.root, "ChatList");
        assertEquals("me", list.values.get("nickname"));
        // the header (SettingsRowFunction) is expanded
        assertEquals("15.0.sp", kind(list, "Text").values.get("fontSize"));
        assertNotNull(list.findValue("Setting up encryption\u2026"));
        assertNotNull(list.findValue("ann"));
        // Composing the screen records this peer as the open one in the repository.
        assertEquals("0123456789abcdef", PeerRepository.FACTORY.getInstance(RuntimeEnvironment.getApplication()).openPeerId);
        // no session: the controller's action sent the first handshake message to the peer
        assertEquals(List.of(16), sent.stream().map(p -> (int) p.type).toList());
        ((Producer) ((ModifierElement) list.findValue("hello").values.get("modifier")).args[1]).invoke();
        // Clicking the hello message's modifier handler opens a dialog showing that message.
        assertEquals("hello", kind(c.root, "Dialog").values.get("arg1"));
        ChatSession.current = null;
    }
}

/*
 * Composes the chat row, the user-details card and sheet list, the settings list, box placement
 * and the peer header row through a Composer, then finds nodes by text, kind or content
 * description. palette() sets the two colours the rows read, and row() fills a ChatItemContent.
 * compose() runs a three-argument content with a given scope as the root content, and described()
 * finds a node by its contentDescription value. The two recomposition tests change the objects the
 * content reads, then call recompose on the same Composer.
 */
package unnamed;

import static org.junit.Assert.*;

import com.bitchat.droid.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat row (ChatItemContent), the user-details card and sheet list (UserDetailsContent, ContentLambda default) and the settings
 * list and box placement (ContentLambda 1 and 0), composed through the stand-in Composer (Robolectric: the name colour uses android.graphics.Color). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static ColorPalette palette() {
        ColorPalette p = new ColorPalette();
        // Only the secondary text and warning colours are set; the tests expect them on the hint
        // text and the favourite star.
        p.secondaryText = 0xFF6B776BL << 32;
        p.warning = 0xFFFF9F0AL << 32;
        return p;
    }

    static ChatItemContent row(String name, int unread, boolean established, boolean favorite, boolean verified) {
        ChatItemContent row = new ChatItemContent();
        row.nickname = name;
        // The suffix is appended to the nickname to pick the name colour, as in
        // colorForPeer("alice#9f").
        row.peerIdSuffix = "#9f";
        row.peerInfo = palette();
        row.unreadCount = unread;
        row.isEstablished = established;
        row.isFavorite = favorite;
        row.isVerified = verified;
        return row;
    }

    static LayoutNode compose(ComposeLambda3 content, Object scope) {
        Composer composer = new Composer();
        composer.setContent((c, f) -> content.invoke(scope, c, 0));
        return composer.root;
    }

    static LayoutNode described(LayoutNode root, String description) {
        return root.find(n -> description.equals(n.values.get("contentDescription")));
    }

    @Test
    public void chatRowShowsNameMarksHintAndBadge() {
        // alice: three unread, no session, favourite, not verified.
        LayoutNode root = compose(row("alice", 3, false, true, false), RowScope.INSTANCE);
        LayoutNode name = root.findValue("alice");
        assertEquals(IconSupport.colorForPeer("alice#9f", palette()), name.values.get("color"));
        assertEquals(1, name.values.get("maxLines"));
        // The favourite mark draws the filled star resource, tinted with the warning colour.
        assertEquals(R.drawable.ic_spec_star_filled, ((PainterValue) described(root, "Favorite").values.get("image")).resourceId);
        assertEquals(0xFFFF9F0AL << 32, described(root, "Favorite").values.get("tint"));
        assertNull(described(root, "Verified"));
        // With no established session there is no session icon, and the hint shows in the
        // secondary colour.
        assertNull(root.find(n -> n.kind.equals("SessionIcon")));
        assertEquals(0xFF6B776BL << 32, root.findValue("Tap to chat").values.get("color"));
        // The badge carries both the description and the count as text.
        assertNotNull(described(root, "3 unread messages"));
        assertNotNull(root.findValue("3"));
        // outer row > (column > title row, hint) and badge row
        LayoutNode outer = root.children.get(0);
        assertEquals("Row(Arrangement.SpaceBetween, Alignment.CenterVertically)", outer.values.get("measurePolicy").toString());
        assertEquals(2, outer.children.size());
        assertEquals("weight(1.0)", outer.children.get(0).values.get("modifier").toString());

        // bob: nothing unread, session established, verified, not favourite. With no badge, the
        // outer row holds only its column.
        root = compose(row("bob", 0, true, false, true), RowScope.INSTANCE);
        assertEquals(SessionState.Established, root.find(n -> n.kind.equals("SessionIcon")).values.get("state"));
        assertNotNull(described(root, "Verified"));
        assertNull(described(root, "Favorite"));
        assertNull(root.findValue("Tap to chat"));
        assertEquals(1, root.children.get(0).children.size());
    }

    @Test
    public void chatRowRecomposesWhenItsFlagsChange() {
        ChatItemContent row = row("alice", 1, false, false, false);
        Composer composer = new Composer();
        // The content reads row's fields while composing, so changing them and recomposing updates
        // the tree.
        composer.setContent((c, f) -> row.invoke(RowScope.INSTANCE, c, 0));
        LayoutNode before = composer.root.children.get(0);
        row.unreadCount = 0;
        row.isEstablished = true;
        composer.recompose();
        // The outer node is reused rather than rebuilt, and it drops the hint and the badge.
        assertSame(before, composer.root.children.get(0));
        assertNull(composer.root.findValue("Tap to chat"));
        assertNull(described(composer.root, "1 unread messages"));
        assertEquals(1, before.children.size());
    }

    @Test
    public void userDetailsCardAndSheetList() {
        UserDetailsContent card = new UserDetailsContent(1);
        card.userName = "bob";
        card.userEmail = "a1b2";
        card.userInfo = palette();
        // The card's column shows the bold name, coloured from name plus id, then the "User
        // details" caption.
        LayoutNode root = compose(card, CardScope.INSTANCE);
        LayoutNode column = root.find(n -> n.kind.equals("Card")).children.get(0);
        assertEquals("Column(Arrangement.Top, Alignment.Start)", column.values.get("measurePolicy").toString());
        assertEquals("bob", column.children.get(0).values.get("text"));
        assertEquals(FontWeight.BOLD, column.children.get(0).values.get("fontWeight"));
        assertEquals(IconSupport.colorForPeer("boba1b2", palette()), column.children.get(0).values.get("color"));
        assertEquals("User details", column.children.get(1).values.get("text"));

        // Kind 2 reads the name from elements, the id from values, the palette from density, the
        // flags from sizeB and the favourite action from modifier.
        ContentLambda sheet = new ContentLambda(2);
        sheet.elements = "bob";
        sheet.values = "a1b2c3d4";
        sheet.density = palette();
        PeerFlags flags = new PeerFlags();
        flags.isVerified = true;
        sheet.sizeB = flags;
        List<String> clicks = new ArrayList<>();
        sheet.modifier = (Producer) () -> clicks.add("favorite");
        LazyListContent list = new LazyListContent();
        sheet.invoke(list);
        // Four items: the card, the verified label, the favourite button and the id.
        assertEquals(4, list.intervals.size);
        Composer composer = new Composer();
        composer.setContent((c, f) -> {
            for (int i = 0; i < 4; i++) {
                list.composeItem(i, (Composer) c);
            }
            return kotlin.Unit.INSTANCE;
        });
        LayoutNode items = composer.root;
        assertEquals("Card", items.children.get(0).kind);
        assertEquals("Verified", items.children.get(1).values.get("text"));
        ((Producer) items.children.get(2).values.get("onClick")).invoke();
        assertEquals(Arrays.asList("favorite"), clicks);
        assertEquals("Add favorite", items.children.get(2).children.get(0).values.get("text"));
        assertEquals("a1b2c3d4", items.children.get(3).values.get("text"));
    }

    @Test
    public void settingsListHasAPlaceholderOnlyWhenEmpty() {
        // Kind 1 lists values, with the palette in elements, the placeholder text in density,
        // "peer" in sizeA, the click action in sizeB and the selection holder in modifier.
        ContentLambda rows = new ContentLambda(1);
        rows.values = new ArrayList<>();
        rows.elements = palette();
        rows.density = "No peers";
        rows.sizeA = "peer";
        List<Object> events = new ArrayList<>();
        rows.sizeB = (Action) e -> events.add(e);
        OptionHolder selection = new OptionHolder();
        selection.value = "b";
        rows.modifier = selection;
        LazyListContent empty = new LazyListContent();
        rows.invoke(empty);
        // An empty list yields one interval, the placeholder.
        assertEquals(1, empty.intervals.size);
        Composer composer = new Composer();
        composer.setContent((c, f) -> {
            empty.composeItem(0, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("No peers", composer.root.children.get(0).values.get("text"));

        rows.values = Arrays.asList("a", "b", "c");
        LazyListContent three = new LazyListContent();
        rows.invoke(three);
        // Three values give three intervals and no placeholder.
        assertEquals(3, three.intervals.size);
        composer.setContent((c, f) -> {
            three.composeItem(1, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        LayoutNode b = composer.root.children.get(0);
        // Item 1, "b", matches the selection holder's value, so it is selected, and clicking it
        // sends "b" to the action.
        assertEquals(true, b.values.get("selected"));
        ((Producer) b.values.get("onClick")).invoke();
        assertEquals(Arrays.asList("b"), events);
    }

    @Test
    public void boxPlacesEachChildByTheAlignment() {
        TargetDrawable[] placeables = {new TargetDrawable(), new TargetDrawable()};
        placeables[0].width = 40;
        placeables[0].height = 10;
        placeables[1].width = 100;
        placeables[1].height = 50;
        // Kind 0 places elements inside a container sized by sizeA and sizeB, using the alignment
        // in modifier and the direction from density.
        ContentLambda place = new ContentLambda(0);
        place.elements = placeables;
        place.values = Arrays.asList((MeasurableChild) c -> null, (MeasurableChild) c -> null);
        place.density = new MeasureContext() {
            public LayoutDirection getLayoutDirection() {
                return LayoutDirection.Ltr;
            }

            public DensityInfo getDensity() {
                return null;
            }
        };
        SizeHolder w = new SizeHolder();
        w.value = 100;
        SizeHolder h = new SizeHolder();
        h.value = 50;
        place.sizeA = w;
        place.sizeB = h;
        ObjectHolder alignment = new ObjectHolder();
        alignment.value = new BiasAlignment(0f, 0f);
        place.modifier = alignment;
        new MeasureOutcome(100, 50, null, place, LayoutDirection.Ltr, null).placeChildren();
        // Centred: ((100 - 40) / 2, (50 - 10) / 2) = (30, 20). The 100 by 50 child sits at the
        // origin and is placed once.
        assertEquals(30L << 32 | 20, placeables[0].placedAt);
        assertEquals(0L, placeables[1].placedAt);
        assertEquals(1, placeables[1].placements);
        place.values = Arrays.asList((MeasurableChild) c -> null);
        // Placement indexes the measurables in step with the placeables, so one measurable for two
        // placeables throws.
        assertThrows(IndexOutOfBoundsException.class, () -> new MeasureOutcome(100, 50, null, place, LayoutDirection.Ltr, null).placeChildren());
    }

    @Test
    public void peerHeaderRowShowsTheFavoriteAsTheStarAndTheVerifiedMark() {
        SettingsRowFunction header = new SettingsRowFunction();
        header.title = "carol";
        header.subtitle = "c0ffee";
        header.options = new PeerFlags();
        header.options.isFavorite = true;
        header.selectableState = new ObservableState(true);
        List<String> clicks = new ArrayList<>();
        header.onCheckedChange = () -> clicks.add("details");
        DensityValue density = new DensityValue() {
            public float density() {
                return 1f;
            }

            public float fontScale() {
                return 1f;
            }
        };
        // The header reads the density local, so one is provided before the content is set.
        Composer composer = new Composer().provide(CompositionLocals.DENSITY, density);
        composer.setContent((c, f) -> header.invoke(false, c, 0));
        LayoutNode root = composer.root;
        assertNotNull(root.findValue("carol"));
        assertNotNull(described(root, "Favorite"));
        assertNull(described(root, "Verified"));
        header.options.isFavorite = false;
        header.options.isVerified = true;
        // After the flags are flipped and the Composer recomposes, the same root shows the
        // verified mark instead of the star.
        composer.recompose();
        assertNull(described(root, "Favorite"));
        assertNotNull(described(root, "Verified"));
    }
}

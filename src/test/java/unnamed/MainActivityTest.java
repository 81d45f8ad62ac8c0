/*
 * Builds MainActivity over a mesh service seeded with one peer, alice, and moves through its
 * screens by invoking click lambdas found in the composed LayoutNode tree. The stack is a flat
 * list of strings: a leading "1", then pairs of screen name and argument, such as "people", "" or
 * "dm" and a peer id. It is saved to and restored from the instance-state Bundle, and falls back
 * to the people page when it cannot be read. ChatVisibility is static and shared between tests.
 * Recomposition and sends are posted, so several checks idle the main looper or poll.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Vibrator;
import com.bitchat.android.favorites.FavoritesPersistenceService;
import com.bitchat.watch.MainActivity;
import com.bitchat.watch.service.WearMeshForegroundService;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;
import start.OtherDevice;
import start.ProgramStart;

/** MainActivity shows the screen on top of its stack from the running service: the peers as chat rows, a peer's
 * private chat, its details, and back again. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void reset() {
        // Resets the shared static unread counts and open-chat fields so one test's chat state
        // cannot carry into the next.
        ChatVisibility.unreadCounts.updateState(null, Collections.emptyMap());
        ChatVisibility.chatOpen = false;
        ChatVisibility.openPeerId = null;
    }

    static final String ALICE = "0011223344556677";
    /**
     * The same array is alice's key in the peer entry, in the favourites store and in the
     * fingerprint lookup, so these all refer to one peer.
     */
    static final byte[] KEY = new byte[32];

    /**
     * Each call creates a fresh service, puts alice into its peer table and returns its mesh;
     * calling it again after favourites change lets a new activity read the stored flags.
     */
    static EncryptionService meshWithAlice() {
        WearMeshForegroundService service = Robolectric.buildService(WearMeshForegroundService.class).create().get();
        service.mesh.services.peers.peers.put(ALICE, new PeerEntry(ALICE, "alice", true, false, KEY, null, false, 0L, null, false, null));
        return service.mesh;
    }

    @Test
    public void peersShowAsChatRowsAndAPeerOpensItsChatAndDetails() {
        meshWithAlice();
        ChatVisibility.unreadCounts.updateState(null, Collections.singletonMap(ALICE, 2));
        FavoritesPersistenceService.Companion.getShared().updateFavoriteStatus(KEY, "alice", true);
        // setup() takes the activity through create, start and resume, so the people page is
        // composed before the tree is searched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LayoutNode root = activity.composer.root;
        // The Row found is alice's chat row, carrying her name, the tap hint, a favourite icon and
        // an unread badge worded from the count 2.
        LayoutNode row = root.find(n -> n.kind.equals("Row"));
        assertNotNull(row.findValue("alice"));
        assertNotNull(row.findValue("Tap to chat"));
        assertNotNull(row.find(n -> "Favorite".equals(n.values.get("contentDescription"))));
        assertNotNull(row.find(n -> "2 unread messages".equals(n.values.get("contentDescription"))));

        // choosing the peer opens its private chat, and reading it clears its unread count
        ModifierElement click = (ModifierElement) row.values.get("modifier");
        ((Producer) click.args[1]).invoke();
        // The row's click pushes "dm" and alice's id, marks the chat open and removes alice from
        // the unread map rather than setting her count to zero.
        assertEquals(Arrays.asList("1", "people", "", "dm", ALICE), activity.screens);
        assertTrue(ChatVisibility.chatOpen);
        assertEquals(ALICE, ChatVisibility.openPeerId);
        assertNull(((java.util.Map) ChatVisibility.unreadCounts.getValue()).get(ALICE));
        LayoutNode chat = activity.composer.root.find(n -> n.kind.equals("ChatList"));
        assertNotNull(chat);
        // With no session set up yet, the chat shows the encryption setup line.
        assertNotNull(chat.findValue("Setting up encryption\u2026"));

        // the chat header opens the details: the card, verified line, favourite toggle and id
        LayoutNode header = activity.composer.root.find(n -> n.values.get("modifier") instanceof CombinedModifier);
        // The header's modifier is a CombinedModifier whose outer part is itself combined; the
        // inner element of that part holds the click that opens the details.
        ModifierElement open = (ModifierElement) ((CombinedModifier) ((CombinedModifier) header.values.get("modifier")).outer).inner;
        ((Producer) open.args[1]).invoke();
        // Opening the details leaves the chat, so chatOpen becomes false.
        assertFalse(ChatVisibility.chatOpen);
        LayoutNode list = activity.composer.root.find(n -> n.kind.equals("LazyColumn"));
        assertEquals("Card", list.children.get(0).kind);
        assertNotNull(list.findValue("alice"));
        // The list's third child is the favourite toggle; since alice is a favourite it offers
        // removal, and its onClick clears the flag in the peer cache and relabels the toggle.
        assertEquals("Remove favorite", list.children.get(2).children.get(0).values.get("text"));
        ((Producer) list.children.get(2).values.get("onClick")).invoke();
        assertFalse(PeerInfoCache.lookup(ALICE, null).isFavorite);
        assertNotNull(activity.composer.root.findValue("Add favorite"));
        assertNotNull(activity.composer.root.findValue(ALICE));

        // back twice returns to the peers; the stack survives a restart
        activity.onBackPressed();
        // One back pops the details and shows the chat again.
        assertNotNull(activity.composer.root.find(n -> n.kind.equals("ChatList")));
        Bundle saved = new Bundle();
        // The Bundle carries the stack, so a new activity set up from it ends with the same
        // screens.
        controller.saveInstanceState(saved);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertEquals(activity.screens, again.screens);
        // A second back pops the chat, leaving the people page with the public chat entry and
        // alice's row.
        activity.onBackPressed();
        assertNotNull(activity.composer.root.findValue("Public chat"));
        assertNotNull(activity.composer.root.findValue("alice"));
    }

    @Test
    public void detailsOpenTheVerificationAndTheStoredFlagsShowAfterARestart() {
        meshWithAlice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // open pushes a screen name and its argument directly, without the taps that would lead
        // there.
        activity.open("user_detail", ALICE);
        LayoutNode trust = activity.composer.root.find(n -> "Not verified".equals(n.values.get("text")));
        ((Producer) ((ModifierElement) trust.values.get("modifier")).args[1]).invoke();
        // The verification view shows the fingerprint derived from KEY; the root's second child
        // carries the onClick that marks alice verified.
        assertNotNull(activity.composer.root.findValue(PeerRegistry.fingerprintOf(KEY)));
        ((Producer) activity.composer.root.children.get(1).values.get("onClick")).invoke();
        assertNotNull(activity.composer.root.findValue("Verified"));
        // The favourite and verified flags are kept outside the activity, so a new service and
        // activity show both on alice's row.
        FavoritesPersistenceService.Companion.getShared().updateFavoriteStatus(KEY, "alice", true);
        meshWithAlice();
        LayoutNode row = Robolectric.buildActivity(MainActivity.class).setup().get().composer.root.children.get(0);
        assertNotNull(row.find(n -> "Favorite".equals(n.values.get("contentDescription"))));
        assertNotNull(row.find(n -> "Verified".equals(n.values.get("contentDescription"))));
    }

    @Test
    public void aMessageArrivingInTheOpenChatShowsAndVibratesAndTheReplyIsTypedThere() {
        EncryptionService mesh = meshWithAlice();
        // not alice: later tests' services take this message again from the mesh stream's replay
        String bob = "8899aabbccddeeff";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.open("dm", bob);
        // isVibrating is read right after dispatch without idling the looper, so the vibration
        // starts within dispatch itself.
        ShadowVibrator vibrator = Shadows.shadowOf(activity.getSystemService(Vibrator.class));
        assertFalse(vibrator.isVibrating());
        Message hi = new Message();
        hi.sender = "bob";
        hi.senderPeerId = bob;
        hi.content = "hi";
        // The message comes in through the mesh's handler as if it came from the link; bob's chat
        // is the open one.
        mesh.services.messageHandler.dispatch(hi);
        assertTrue(vibrator.isVibrating());
        // a tap shows the message in the dialog, which is gone once the chat is left and opened again
        ProgramStart.tap(activity, "Show message");
        assertNotNull(activity.composer.root.find(n -> n.kind.equals("Dialog")));
        activity.onBackPressed();
        activity.open("dm", bob);
        // The dialog does not return after the chat is left and opened again.
        assertNull(activity.composer.root.find(n -> n.kind.equals("Dialog")));

        ProgramStart.tap(activity, "Reply");
        // Reply pushes "text_dm" with the same id; indexes 3 to 6 are the two pairs that follow
        // the people pair.
        assertEquals(Arrays.asList("dm", bob, "text_dm", bob), activity.screens.subList(3, 7));
        ProgramStart.type(activity, "yo");
        // Typing pops the text screen, leaving five entries, and the sent reply shows in the chat.
        assertEquals(5, activity.screens.size());
        assertNotNull(activity.composer.root.find(n -> n.kind.equals("ChatList")).findValue("yo"));
    }

    @Test
    public void thePeoplePageOpensThePublicChatWhereATypedMessageGoesToAllAndTheNicknameScreen() throws Exception {
        EncryptionService mesh = meshWithAlice();
        // Packets this mesh broadcasts are caught in a list instead of going out over a link.
        List<ProtocolPacket> sent = MeshInboundTest.sends(mesh.services);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgramStart.tap(activity, "Open public chat");
        ProgramStart.tap(activity, "Reply");
        ProgramStart.type(activity, "all");
        // The public chat is the "chat" screen with an empty argument; the text screen is gone
        // after typing.
        assertEquals(Arrays.asList("1", "people", "", "chat", ""), activity.screens);
        assertNotNull(activity.composer.root.findValue("all"));
        // The send completes off the test thread, so this polls up to 50 times at 20 ms before
        // reading the first packet, expected to be of type 2.
        for (int i = 0; i < 50 && sent.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(2, sent.get(0).type);

        activity.onBackPressed();
        ProgramStart.tap(activity, "Change nickname");
        // The typed text is trimmed before it becomes the session nickname, so " neo " is stored
        // and shown as "neo".
        ProgramStart.type(activity, " neo ");
        assertEquals("neo", ChatSession.current.nickname());
        assertNotNull(activity.composer.root.findValue("neo"));
    }

    @Test
    public void anUndecodableStackStartsAtThePeers() {
        Bundle saved = new Bundle();
        // This saved stack has a single space as the argument of "dm"; the activity rejects it and
        // starts at the people page with no chat composed.
        saved.putStringArrayList("screens", new java.util.ArrayList<>(Arrays.asList("1", "dm", " ")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertEquals(Arrays.asList("1", "people", ""), activity.screens);
        assertNull(activity.composer.root.find(n -> n.kind.equals("ChatList")));
    }

    /** A change of what a screen reads composes it again, posted to the main thread: the unread counts on the people
     * page, the dismiss of the message dialog, and the session coming up in the open chat. */
    @Test
    public void aChangeOfWhatTheScreenReadsShowsWithNothingElseDone() throws Exception {
        EncryptionService mesh = meshWithAlice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counts change outside any screen action; the recomposition is posted, so the looper
        // must idle before the row shows 3.
        ChatVisibility.unreadCounts.updateState(null, Collections.singletonMap(ALICE, 3));
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.composer.root.find(n -> "3 unread messages".equals(n.values.get("contentDescription"))));
        // not alice: the session stays with the service's identity for later tests
        String carol = "1122334455667788";
        Message hi = new Message();
        hi.sender = "carol";
        hi.content = "hi";
        // The message is written straight into the store rather than dispatched, so it is already
        // there when carol's chat opens.
        MessageStore.INSTANCE.addMessageSync(carol, hi, false);
        activity.open("dm", carol);
        ShadowLooper.idleMainLooper();
        ProgramStart.tap(activity, "Show message");
        ((Producer) activity.composer.root.find(n -> n.kind.equals("Dialog")).values.get("arg2")).invoke();
        // The dialog node's arg2 is its dismiss callback; the dismissal shows only after the
        // looper idles.
        ShadowLooper.idleMainLooper();
        assertNull(activity.composer.root.find(n -> n.kind.equals("Dialog")));
        // A separate identity completes a handshake with the mesh for carol's id; the session
        // comes up on another thread, so the loop sleeps and idles up to 20 times until
        // Established appears.
        MeshSessionTest.handshake(MeshSessionTest.identity(5), carol, mesh.services.contextHolder, mesh.peerId);
        for (int i = 0; i < 20 && activity.composer.root.findValue(SessionState.Established) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(activity.composer.root.findValue("Encrypted channel ready\nSay hi"));
        assertNotNull(activity.composer.root.findValue(SessionState.Established));
    }

    /** A reply to a peer with no session: the chat and the send start one handshake between them, and the reply
     * leaves once, encrypted, when the peer's late answer brings the session up. */
    @Test
    public void aReplyToAPeerWithoutASessionLeavesOnceItsOneHandshakeCompletes() throws Exception {
        // A fresh service without alice; ada is a second device whose announce goes straight into
        // the link's packet handler.
        EncryptionService mesh = Robolectric.buildService(WearMeshForegroundService.class).create().get().mesh;
        List<ProtocolPacket> sent = MeshInboundTest.sends(mesh.services);
        OtherDevice ada = new OtherDevice("ada");
        BiCallback in = mesh.services.connectionManager.connectionManager.client.backoff.onPacket;
        in.invoke(ComposeRuntimeUtils.decodePacket(ada.announce(), null), null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.open("dm", ada.mesh.peerId);
        ProgramStart.tap(activity, "Reply");
        ProgramStart.type(activity, "hi ada");
        // Opening the chat and typing the reply together produce exactly one packet of type 16,
        // the same type MeshInboundTest sees first after a handshake frame.
        assertEquals(1, sent.stream().filter(p -> p.type == 16).count());
        // ada answers that packet; sent is then cleared, so only packets after the answer are
        // counted.
        byte[] answer = (byte[]) ada.receive(ComposeRuntimeUtils.encodePacket(sent.stream().filter(p -> p.type == 16).findFirst().get(), false), mesh.peerId);
        sent.clear();
        in.invoke(ComposeRuntimeUtils.decodePacket(answer, null), null);
        List<Object> read = new java.util.ArrayList<>();
        // Hands each caught packet to ada until two reads arrive or 30 rounds of 100 ms pass; the
        // first read is null and the second is the reply text.
        for (int i = 0; i < 30 && read.size() < 2; i++, Thread.sleep(100)) {
            while (!sent.isEmpty()) {
                read.add(ada.receive(ComposeRuntimeUtils.encodePacket(sent.remove(0), false), mesh.peerId));
            }
        }
        // The extra wait gives any repeated send time to appear before checking that nothing more
        // was sent.
        Thread.sleep(600);
        assertEquals(Arrays.asList(null, "hi ada"), read);
        assertTrue(sent.isEmpty());
    }

    /** DispatchRunnable 4: the activity's options menu is refreshed. */
    @Test
    public void dispatchRunnable4RefreshesTheOptionsMenu() {
        int[] refreshed = {0};
        // The payload is the activity, and the anonymous subclass counts invalidateOptionsMenu
        // calls.
        DispatchRunnable task = new DispatchRunnable(4);
        task.payload = new MainActivity() {
            @Override
            public void invalidateOptionsMenu() {
                refreshed[0]++;
            }
        };
        task.run();
        assertEquals(1, refreshed[0]);
    }
}

/*
 * Exercises the mesh service on a Robolectric application: identity bootstrap and reuse, nickname
 * rules, unread counting and notifications in the foreground service's message case, back-stack
 * decoding, strict packet signing, and toggling of favourite and verification. Each CaseDispatcher
 * is built around a target object and a case number and then invoked with one argument. Several
 * tests touch process-wide state such as ChatVisibility and the shared favourites service, so they
 * reset what they change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.bitchat.android.favorites.FavoriteRelationship;
import com.bitchat.android.favorites.FavoritesPersistenceService;
import com.bitchat.watch.service.WearMeshForegroundService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The watch's mesh service: bootstrap, commands, and CaseDispatcher's service cases. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionServiceTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bootstrapKeepsIdentityOnSecondStart() {
        EncryptionService first = new EncryptionService(context);
        assertEquals(16, first.peerId.length());
        // The peer id is 16 characters, and the default nickname is "watch-" plus the id's first
        // four characters.
        assertEquals("watch-" + first.peerId.substring(0, 4), first.nickname);
        assertTrue(first.started);
        EncryptionService second = new EncryptionService(context);
        // A second service on the same application reads back the same id, and so does its
        // services object.
        assertEquals(first.peerId, second.peerId);
        assertEquals(first.peerId, second.services.peerId);
    }

    @Test
    public void setNicknameTrimsCapsAndSaves() {
        EncryptionService mesh = new EncryptionService(context);
        // Forty characters padded with spaces trim to forty and are then cut to 32, which are also
        // stored under nickname in the preferences. A blank name is ignored and the previous name
        // stays.
        String longName = "  " + "n".repeat(40) + "  ";
        mesh.setNickname(longName);
        assertEquals("n".repeat(32), mesh.nickname);
        assertEquals("n".repeat(32), context.getSharedPreferences("bitchat_watch_prefs", 0).getString("nickname", null));
        mesh.setNickname("   ");
        assertEquals("n".repeat(32), mesh.nickname);
    }

    Message message(String sender, String peerId) {
        Message m = new Message();
        m.sender = sender;
        m.senderPeerId = peerId;
        m.content = "hi";
        m.timestamp = new Date(1000L);
        return m;
    }

    @Test
    public void case10CountsUnreadAndNotifies() {
        // Posting notifications needs the runtime permission granted first.
        Shadows.shadowOf((Application) context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        WearMeshForegroundService service = Robolectric.buildService(WearMeshForegroundService.class).create().get();
        // Resets the shared unread map, since it outlives each test.
        ChatVisibility.unreadCounts.updateState(null, Collections.emptyMap());
        CaseDispatcher onMessage = new CaseDispatcher(1, service, WearMeshForegroundService.class, "onMessage", "", 0, 10);
        // Of these three messages only the first counts. A sender named system and a message
        // without a sender peer id leave the count alone, so the peer ends at 1.
        onMessage.invoke(message("alice", "aabbccdd11223344"));
        onMessage.invoke(message("system", "aabbccdd11223344"));
        onMessage.invoke(message("bob", null));
        assertEquals(1, ((Map) ChatVisibility.unreadCounts.getValue()).get("aabbccdd11223344"));
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        assertTrue(Shadows.shadowOf(nm).getAllNotifications().stream().anyMatch(n -> "alice".equals(n.extras.getString("android.title"))));
        // While the chat with that peer is open, a new message does not raise its count. chatOpen
        // is cleared again afterwards so the shared flag does not leak into other tests.
        ChatVisibility.chatOpen = true;
        ChatVisibility.openPeerId = "aabbccdd11223344";
        onMessage.invoke(message("alice", "aabbccdd11223344"));
        ChatVisibility.chatOpen = false;
        assertEquals(1, ((Map) ChatVisibility.unreadCounts.getValue()).get("aabbccdd11223344"));
    }

    @Test
    public void defaultCaseDecodesBackStack() {
        CaseDispatcher decode = new CaseDispatcher(1, new ScreenStackCodec(), ScreenStackCodec.class, "decode", "", 0, 11);
        // The list holds a leading "1" followed by name and argument pairs. The last pair becomes
        // the current screen and the earlier pairs form the back stack. A leading "2", or a dm
        // pair with a blank argument, decodes to null.
        ScreenStack stack = (ScreenStack) decode.invoke(Arrays.asList("1", "chat", "", "dm", "abc"));
        assertEquals("abc", ((DirectMessageScreen) stack.current).peerId);
        assertSame(ChatScreen.INSTANCE, stack.backStack.get(0));
        assertNull(decode.invoke(Arrays.asList("2", "chat", "")));
        assertNull(decode.invoke(Arrays.asList("1", "dm", " ")));
    }

    @Test
    public void case4RoutesAndSignsStrictly() {
        EncryptionService mesh = new EncryptionService(context);
        CaseDispatcher strict = new CaseDispatcher(1, mesh.services, AppContext.class, "routeAndSignPrivateMediaStrict", "", 0, 4);
        // A broadcast packet with a two-byte payload. Case 4 returns it with a 64-byte signature
        // that is not all zeros.
        ProtocolPacket p = new ProtocolPacket((byte) 1, (byte) 17, new byte[8], PeerIds.BROADCAST, 5L, new byte[] {1, 2}, (byte) 7, 256);
        ProtocolPacket signed = (ProtocolPacket) strict.invoke(p);
        assertEquals(64, signed.signature.length);
        assertFalse(Arrays.equals(new byte[64], signed.signature));
    }

    @Test
    public void wearPeerVerifyTaskTogglesFavouriteAndVerification() {
        EncryptionService mesh = new EncryptionService(context);
        // Peer identity state and the favourites service are shared singletons that must be
        // initialized before the tasks run.
        WearPeerIdentityState.initialize(new IdentityManager(context));
        FavoritesPersistenceService.Companion.getShared().initialize(context);
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 5);
        String peer = "0123456789abcdef";
        // The peer entry carries a 32-byte key filled with fives. Favourites are looked up by that
        // key and verification by its fingerprint.
        mesh.services.peers.peers.put(peer, new PeerEntry(peer, "bob", true, false, key, null, false, 0, null, false, null));
        PeerFlags flags = new PeerFlags();
        WearPeerVerifyTask favourite = new WearPeerVerifyTask(0), verify = new WearPeerVerifyTask(1);
        // Case 0 toggles favourite and case 1 toggles verification. With the captured flags
        // initially false, each task turns its flag on.
        for (WearPeerVerifyTask task : Arrays.asList(favourite, verify)) {
            task.service = mesh;
            task.peerId = peer;
            task.state = flags;
            task.invoke();
        }
        FavoriteRelationship saved = FavoritesPersistenceService.Companion.getShared().getFavoriteStatus(key);
        assertTrue(saved.isFavorite());
        assertEquals(Collections.singleton(PeerRegistry.fingerprintOf(key)), WearPeerIdentityState.verifiedFingerprints);
        // The captured flags say favourite and verified now: each toggle turns its flag back off.
        flags.isFavorite = flags.isVerified = true;
        favourite.invoke();
        verify.invoke();
        assertFalse(FavoritesPersistenceService.Companion.getShared().getFavoriteStatus(key).isFavorite());
        assertEquals(Collections.emptySet(), WearPeerIdentityState.verifiedFingerprints);
    }
}

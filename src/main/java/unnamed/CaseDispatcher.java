/*
 * Routes a one-argument call to one of twelve branches chosen by the variant fixed at
 * construction. Each branch casts the bound receiver to a different type and the argument to the
 * type that branch expects. The branches toggle a node's pending interactions, report failures,
 * look up sessions, decide how private media is sent to a peer, transform packet payloads, check
 * stored capability pins, dispatch gesture positions, register listeners, handle text key events,
 * count unread messages and post notifications, and decode a saved screen stack. A receiver or
 * argument of the wrong type for the chosen variant fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.bitchat.watch.service.WearMeshForegroundService;

import java.lang.invoke.VarHandle;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaseDispatcher extends FunctionReferenceImpl implements Action {
    /**
     * Set once at construction: values 0 to 10 pick the matching numbered case in invoke, and any
     * other value falls to the screen-stack decoder.
     */
    public final int variant;

    /**
     * The variant is kept here; the other arguments go to FunctionReferenceImpl, with flags moved
     * ahead of owner in the super call.
     */
    public CaseDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    /**
     * The result depends only on variant. obj must already have the type the chosen branch casts
     * it to, and null arguments to the string and packet branches throw through getClass.
     */
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Used as a boolean flag. Case 0 feeds it into the slot-occupancy test, and case 9 sets it
        // to 0 when input is rejected and turns it into the returned Boolean.
        int result = 1;
        switch (variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                InteractionNode node = (InteractionNode) this.receiver;
                ElementSet interactions = node.pendingInteractions;
                // True enables the node; false flushes the pending interactions, then disables it.
                if (booleanValue) {
                    node.onEnabled();
                } else {
                    // Coroutines are launched only when an interaction source exists, but the set
                    // is cleared and onDisabled is called either way.
                    if (node.interactionSource != null) {
                        // Walks the set's occupied slots, eight control bytes per metadata word
                        Object[] elements = interactions.elements;
                        long[] metadata = interactions.metadata;
                        // lastGroup is the index of the final metadata word scanned; with fewer
                        // than two words the scan is skipped entirely.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Words that fail this mask test are skipped whole; only the
                                // others are walked slot by slot.
                                if (((~(word << 7)) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives eight slots for every word before the last and seven
                                    // for the last. For group 0 with lastGroup 2, ~(-2) is 1 and
                                    // 1>>>31 is 0, giving 8; at group 2, ~0 is -1 and -1>>>31 is
                                    // 1, giving 7.
                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A low control byte under 128 marks an occupied slot. Its
                                        // element index is group times 8 plus slot, so group 1,
                                        // slot 3 reads elements[11].
                                        if (((255 & word) < 128 ? result : 0) != 0) {
                                            Interaction interaction = (Interaction) elements[(group << 3) + slot];
                                            // Each occupied slot's interaction gets its own
                                            // InteractionBlock coroutine on the node's scope;
                                            // launching does not wait for it to run.
                                            Checks.launch(node.coroutineScope(), null, null, new InteractionBlock(node, interaction, null, 0), 3);
                                        }
                                        // Shifts the next slot's control byte into the low eight
                                        // bits.
                                        word >>= 8;
                                    }
                                    // Fewer than eight slots means the last word was just scanned,
                                    // so the loop ends here.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                    }
                    interactions.clear();
                    node.onDisabled();
                }
                return Unit.INSTANCE;
            case 1:
                ((FailureSink) this.receiver).onFailure((Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                String contextKey = (String) obj;
                // getClass() acts as the null check: a null key throws NullPointerException before
                // the lookup.
                contextKey.getClass();
                return ((ContextHolder) this.receiver).getAuthenticatedSession(contextKey);
            case 3:
                String mediaPeer = (String) obj;
                mediaPeer.getClass();
                PrivateMediaPolicy privateMediaPolicy = (PrivateMediaPolicy) this.receiver;
                MediaPlaintext mediaPlaintext = MediaPlaintext.INSTANCE;
                // pinnedCheck is consulted only when the peer cannot be served encrypted.
                Function1 pinCheck = privateMediaPolicy.pinnedCheck;
                MediaPending mediaPending = MediaPending.INSTANCE;
                // When sessionLookup returns no envelope, there are no usable keys, and the result
                // is MediaNoKeys at the end.
                PeerEnvelope peerEnvelope = (PeerEnvelope) privateMediaPolicy.sessionLookup.invoke(mediaPeer);
                if (peerEnvelope != null) {
                    byte[] staticKey = peerEnvelope.noiseKey;
                    byte[] signingKey;
                    // The noise key and the signing key must both be exactly 32 bytes. The signing
                    // key is read only if the noise key passes, and a failure discards the
                    // envelope, so the result is MediaNoKeys.
                    if (Arrays.copyOf(staticKey, staticKey.length).length != 32 || Arrays.copyOf(signingKey = peerEnvelope.signingKey, signingKey.length).length != 32) {
                        peerEnvelope = null;
                    }
                    if (peerEnvelope != null) {
                        PeerState peerState = (PeerState) privateMediaPolicy.statusLookup.invoke(mediaPeer, peerEnvelope);
                        // A None state is treated as still pending, not as missing keys.
                        if (!peerState.equals(PeerStateNone.INSTANCE)) {
                            if (peerState instanceof PeerStateAuthenticated) {
                                // Capability bit 0x100 decides encryption. Capabilities 0x1FF mask
                                // to 256 and yield MediaEncrypted carrying the envelope, while
                                // 0x0FF masks to 0 and falls back to the pin check.
                                if ((((PeerStateAuthenticated) peerState).session.info.capabilities & 0x100L) == 256L) {
                                    MediaEncrypted mediaEncrypted = new MediaEncrypted();
                                    mediaEncrypted.envelope = peerEnvelope;
                                    // The fence orders the field store before the new object is
                                    // handed to the caller; the other fences in this method follow
                                    // the same pattern.
                                    VarHandle.storeStoreFence();
                                    return mediaEncrypted;
                                } else if (!((Boolean) pinCheck.invoke(mediaPeer)).booleanValue()) {
                                    return mediaPlaintext;
                                } else {
                                    MediaBlocked mediaBlocked = new MediaBlocked();
                                    mediaBlocked.reason = "Encrypted private media was previously pinned, but this session proved no support; send blocked";
                                    VarHandle.storeStoreFence();
                                    return mediaBlocked;
                                }
                            } else if (peerState.equals(PeerStatePending.INSTANCE)) {
                                return mediaPending;
                            } else {
                                // Any state other than the four handled ones reaches the
                                // exhaustiveness failure.
                                if (!peerState.equals(PeerStateUnauthenticated.INSTANCE)) {
                                    Errors.noWhenBranchMatched();
                                    return null;
                                }
                                // Unauthenticated peers follow the same pin rule as authenticated
                                // peers lacking support, but get a different block reason.
                                if (!((Boolean) pinCheck.invoke(mediaPeer)).booleanValue()) {
                                    return mediaPlaintext;
                                }
                                MediaBlocked mediaBlocked = new MediaBlocked();
                                mediaBlocked.reason = "Encrypted private media was previously pinned, but this session did not provide authenticated peer state";
                                VarHandle.storeStoreFence();
                                return mediaBlocked;
                            }
                        } else {
                            return mediaPending;
                        }
                    }
                }
                return MediaNoKeys.INSTANCE;
            case 4:
                ProtocolPacket packet = (ProtocolPacket) obj;
                packet.getClass();
                AppContext bridge = (AppContext) this.receiver;
                // withRoute prepares the packet first; the payload and the copy both come from its
                // result, not from the input packet.
                ProtocolPacket prepared = bridge.withRoute(packet);
                byte[] payload = prepared.getPayload();
                // A packet with no payload, or a payload the transform answers with null, produces
                // null instead of a packet.
                if (payload != null) {
                    byte[] transformed = bridge.contextHolder.transform(payload);
                    // The copy replaces the prepared packet's payload with the transformed bytes.
                    return transformed != null ? ProtocolPacket.copy(prepared, transformed, (byte) 0, null, 447) : null;
                }
                return null;
            case 5:
                String contextName = (String) obj;
                contextName.getClass();
                return ((ContextHolder) this.receiver).getAuthenticatedSession(contextName);
            case 6:
                String peerKey = (String) obj;
                peerKey.getClass();
                PeerRegistry registry = (PeerRegistry) this.receiver;
                registry.getClass();
                boolean pinned = false;
                // Returns false unless an envelope exists, its noise key's hex fingerprint passes
                // isValid, and the stored pin set contains that fingerprint.
                PeerEnvelope pinEnvelope = (PeerEnvelope) registry.sessionLookup.invoke(peerKey);
                if (pinEnvelope != null) {
                    ObjectAdapter pinStoreHolder = registry.objectAdapter;
                    byte[] pinnedKey = pinEnvelope.noiseKey;
                    String fingerprint = PeerRegistry.hexOf(Arrays.copyOf(pinnedKey, pinnedKey.length));
                    pinStoreHolder.getClass();
                    CapabilityPinStore pinStore = (CapabilityPinStore) pinStoreHolder.delegate;
                    pinStore.getClass();
                    if (CapabilityPinStore.isValid(fingerprint)) {
                        // The set is read under the class-wide lock shared by all
                        // CapabilityPinStore instances.
                        synchronized (CapabilityPinStore.lock) {
                            // A missing preference yields the empty set, so a store with no pins
                            // answers false.
                            Set pins = pinStore.preferences.getStringSet("private_media_capability_pins_v1", Empties.EMPTY_SET);
                            if (pins != null) {
                                Iterator pinIterator = pins.iterator();
                                while (pinIterator.hasNext()) {
                                    String pin = (String) pinIterator.next();
                                    // The comparison ignores case, so "AB12" and "ab12" count as
                                    // the same pin; null entries are skipped.
                                    if (pin != null && pin.equalsIgnoreCase(fingerprint)) {
                                        pinned = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return Boolean.valueOf(pinned);
            case 7:
                // The position arrives packed into one long and is passed on unchanged.
                long position = ((PackedOffset) obj).value;
                GestureNode gestureNode = (GestureNode) this.receiver;
                gestureNode.getClass();
                // Looks up the nearest GestureHandler registered under GestureHandlerKey. Without
                // one, the position is dropped and Unit is returned.
                GestureHandler gestureHandler = (GestureHandler) CoroutineUtils.findNearest(gestureNode, GestureHandlerKey.INSTANCE);
                if (gestureHandler != null) {
                    PositionTask positionTask = new PositionTask();
                    positionTask.node = gestureNode;
                    positionTask.position = position;
                    VarHandle.storeStoreFence();
                    // The handler and the position task run in a coroutine on the node's own
                    // scope, so invoke returns before they finish.
                    Checks.launch(gestureNode.coroutineScope(), null, null, new CoroutineBlock(gestureNode, gestureHandler, positionTask, null, 21), 3);
                }
                return Unit.INSTANCE;
            case 8:
                ((CallbackRegistry) this.receiver).listeners.add((Action) obj);
                return Unit.INSTANCE;
            case 9:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                TextKeyHandler handler = (TextKeyHandler) this.receiver;
                SelectionState selectionState = handler.selectionState;
                boolean editable = handler.editable;
                CommitText commit;
                // Only key-down events (action 0) with a printable character can become typed
                // text. getUnicodeChar returns 0 for keys with no character, and 0 is an ISO
                // control, so those events go on to command mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner deadKeys = handler.deadKeys;
                    deadKeys.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The top bit is KeyCharacterMap's combining-accent flag; masking with
                    // Integer.MAX_VALUE strips it and leaves the accent character.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // A dead key: keep it and combine it with the next character
                        deadKeys.pendingDeadChar = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeys.pendingDeadChar;
                        // A stored accent is consumed by whichever character comes next.
                        if (pendingDeadChar != null) {
                            deadKeys.pendingDeadChar = null;
                            // getDeadChar merges the stored accent with this character. If they
                            // cannot combine, it returns 0 and the plain character is typed,
                            // dropping the accent.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            codePoint = Integer.valueOf(deadChar != 0 ? deadChar : unicodeChar);
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint also handles characters above the 16-bit range by
                        // writing a surrogate pair.
                        String typed = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                        commit = new CommitText(typed, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                if (commit != null) {
                    // In a read-only field, typed text returns false so the event is not consumed,
                    // although the dead-key state was already updated.
                    if (editable) {
                        handler.applyCommands(ListUtils.listOf(commit));
                        // Typing discards any pending selection state.
                        selectionState.pending = null;
                    } else {
                        result = 0;
                    }
                    return Boolean.valueOf(result != 0);
                } else if (KeyEvents.eventType(keyEvent) != 2) {
                    return Boolean.FALSE;
                } else {
                    KeyCommand command = handler.keyMapping.map(keyEvent);
                    // Commands flagged editsText run only when the field is editable; other
                    // commands run even in a read-only field.
                    if (command != null && (!command.editsText || editable)) {
                        // consumed starts true. The action may change it, and its final value
                        // becomes the return value.
                        BooleanHolder consumed = new BooleanHolder();
                        consumed.value = true;
                        KeyCommandAction action = new KeyCommandAction(16);
                        action.command = command;
                        action.handler = handler;
                        action.consumed = consumed;
                        VarHandle.storeStoreFence();
                        EditorValue value = handler.value;
                        OffsetMapping offsetMapping = handler.offsetMapping;
                        LayoutResultProxy layoutResult = handler.fieldState.layoutResult();
                        String originalText = value.text;
                        long selection = value.selection;
                        TextLayoutResult layout = layoutResult != null ? layoutResult.layout : null;
                        // The editor starts from the current text, selection, layout and offset
                        // mapping, and the action works on its selection.
                        TextSelectionEditor editor = new TextSelectionEditor();
                        editor.initialText = originalText;
                        editor.initialSelection = selection;
                        editor.layout = layout;
                        editor.offsetMapping = offsetMapping;
                        editor.selectionState = selectionState;
                        editor.selection = selection;
                        editor.text = originalText;
                        editor.value = value;
                        editor.layoutResult = layoutResult;
                        VarHandle.storeStoreFence();
                        action.invoke(editor);
                        // onValueChange fires only on a change, such as the selection moving from
                        // offset 3 to 4. The new value copies the old one with the editor's
                        // selection.
                        if (!TextRanges.rangesEqual(editor.selection, selection) || !Checks.areEqual(originalText, value.text)) {
                            handler.onValueChange.invoke(EditorValue.copy(value, originalText, editor.selection, 4));
                        }
                        // The edit state is marked modified for every mapped command, even when
                        // nothing changed.
                        handler.editState.modified = true;
                        result = consumed.value ? 1 : 0;
                    } else {
                        result = 0;
                    }
                    return Boolean.valueOf(result != 0);
                }
            case 10:
                Message message = (Message) obj;
                message.getClass();
                WearMeshForegroundService service = (WearMeshForegroundService) this.receiver;
                int foregroundId = WearMeshForegroundService.FOREGROUND_ID;
                service.getClass();
                String peerId = message.senderPeerId;
                // Messages with no sender peer id, and messages whose sender is "system", change
                // neither the counts nor the notifications.
                if (!(peerId == null || Checks.areEqual(message.sender, "system"))) {
                    synchronized (ChatVisibility.LOCK) {
                        // Unread counts grow only when the chat with this peer is not the one
                        // currently open.
                        if (!(ChatVisibility.chatOpen && Checks.areEqual(ChatVisibility.openPeerId, peerId))) {
                            StateCell unreadCounts = ChatVisibility.unreadCounts;
                            Map counts = (Map) unreadCounts.getValue();
                            Integer current = (Integer) ((Map) unreadCounts.getValue()).get(peerId);
                            // A missing peer starts at 0, so a first message gives 1, and a peer
                            // at 2 moves to 3.
                            Integer updated = (current != null ? current.intValue() : 0) + 1;
                            counts.getClass();
                            Map newCounts;
                            // The state always receives a new map: empty counts become a
                            // singleton, otherwise a LinkedHashMap copy keeps the existing order
                            // and updates one key. For example, {A=2} plus a message from B gives
                            // {A=2, B=1}.
                            if (counts.isEmpty()) {
                                newCounts = Collections.singletonMap(peerId, updated);
                                newCounts.getClass();
                            } else {
                                AbstractMap countsCopy = new LinkedHashMap<>(counts);
                                countsCopy.put(peerId, updated);
                                newCounts = countsCopy;
                            }
                            unreadCounts.updateState(null, newCounts);
                        }
                    }
                    // mesh and notificationCoordinator must be initialized before messages arrive;
                    // otherwise an uninitialized-property exception is thrown after the unread
                    // count has already been updated.
                    EncryptionService encryptionService = service.mesh;
                    if (encryptionService != null) {
                        // The display name is the nickname known to the mesh, else the message's
                        // sender if it is not blank and not just the peer id, else the first eight
                        // characters of the peer id, so peer1234abcd becomes peer1234.
                        String nickname = encryptionService.getPeerNickname(peerId);
                        if (nickname == null) {
                            nickname = message.sender;
                            if (StringUtils.isBlank(nickname) || nickname.equals(peerId)) {
                                nickname = null;
                            }
                            if (nickname == null) {
                                nickname = StringUtils.take(peerId, 8);
                            }
                        }
                        NotificationCoordinator coordinator = service.notificationCoordinator;
                        if (coordinator != null) {
                            // The coordinator's monitor serializes notification updates; the
                            // system-sender and open-chat checks are repeated inside it.
                            synchronized (coordinator) {
                                if (!Checks.areEqual(message.sender, "system")) {
                                    boolean chatOpen = ChatVisibility.chatOpen;
                                    String openPeerId = ChatVisibility.openPeerId;
                                    if (!chatOpen || !Checks.areEqual(openPeerId, peerId)) {
                                        // Notifications are posted only when POST_NOTIFICATIONS is
                                        // granted (0 is PERMISSION_GRANTED) and the manager
                                        // reports them enabled. Otherwise nothing is shown, though
                                        // the unread count has already risen.
                                        if (ChannelFactory.checkSelfPermission((Context) coordinator.context, "android.permission.POST_NOTIFICATIONS") == 0 && ((NotificationManagerWrapper) coordinator.notifications).manager.areNotificationsEnabled()) {
                                            ConcurrentHashMap pendingByPeer = (ConcurrentHashMap) coordinator.pendingByPeer;
                                            List entries = (List) pendingByPeer.get(peerId);
                                            // putIfAbsent settles a race with another thread
                                            // creating the list: the list already in the map wins,
                                            // and this one is discarded.
                                            if (entries == null) {
                                                entries = new ArrayList();
                                                List previous = (List) pendingByPeer.putIfAbsent(peerId, entries);
                                                if (previous != null) {
                                                    entries = previous;
                                                }
                                            }
                                            String preview = MessageFormatter.previewText(message);
                                            long time = message.timestamp.getTime();
                                            preview.getClass();
                                            NotificationEntry entry = new NotificationEntry();
                                            entry.sender = nickname;
                                            entry.text = preview;
                                            entry.timestamp = time;
                                            VarHandle.storeStoreFence();
                                            // Entries accumulate per peer, and
                                            // showNotification(peerId) is called after each one is
                                            // added.
                                            entries.add(entry);
                                            coordinator.showNotification(peerId);
                                        }
                                    }
                                }
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("notificationCoordinator");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("mesh");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                List parts = (List) obj;
                parts.getClass();
                ScreenStackCodec codec = (ScreenStackCodec) this.receiver;
                codec.getClass();
                // Version "1" followed by key/value pairs, one per screen
                if (Checks.areEqual(CollectionUtils.firstOrNull(parts), "1") && parts.size() >= 3 && (parts.size() - 1) % 2 == 0) {
                    ArrayList screens = new ArrayList();
                    int index = 1;
                    while (index < parts.size()) {
                        String kind = (String) parts.get(index);
                        // The argument is read even for kinds that ignore it, such as chat or
                        // people.
                        String argument = (String) parts.get(index + 1);
                        Screen screen = null;
                        // Kinds not listed leave screen null, which rejects the whole stack.
                        switch (kind) {
                            case "chat":
                                screen = ChatScreen.INSTANCE;
                                break;
                            case "dm":
                                // Screens tied to a peer need a non-blank argument; a blank one
                                // leaves screen null and returns null for the entire list.
                                if (StringUtils.isBlank(argument)) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    DirectMessageScreen dm = new DirectMessageScreen();
                                    dm.peerId = argument;
                                    VarHandle.storeStoreFence();
                                    screen = dm;
                                    break;
                                }
                                break;
                            case "nickname":
                                screen = NicknameScreen.INSTANCE;
                                break;
                            case "people":
                                screen = PeopleScreen.INSTANCE;
                                break;
                            case "text_dm":
                                if (StringUtils.isBlank(argument)) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    screen = new TextInputScreen(argument);
                                    break;
                                }
                                break;
                            case "text_public":
                                // text_public ignores its argument and opens text input with no
                                // peer.
                                screen = new TextInputScreen((String) null);
                                break;
                            case "user_detail":
                                if (StringUtils.isBlank(argument)) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    UserDetailScreen detail = new UserDetailScreen();
                                    detail.peerId = argument;
                                    VarHandle.storeStoreFence();
                                    screen = detail;
                                    break;
                                }
                                break;
                            case "verification":
                                if (StringUtils.isBlank(argument)) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    VerificationScreen verification = new VerificationScreen();
                                    verification.peerId = argument;
                                    VarHandle.storeStoreFence();
                                    screen = verification;
                                    break;
                                }
                                break;
                        }
                        // One unusable pair discards everything, so this branch returns either
                        // every screen or null.
                        if (screen == null) {
                            return null;
                        }
                        screens.add(screen);
                        index += 2;
                    }
                    // The first constructor argument is the last decoded screen, and the second is
                    // the list without it. For example, ["1","chat","","dm","p1"] gives
                    // DirectMessageScreen(p1) with [ChatScreen].
                    return new ScreenStack((Screen) CollectionUtils.last(screens), CollectionUtils.dropLast(screens));
                }
                return null;
        }
    }
}

package com.bitchat.watch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.Action;
import unnamed.AndroidLocals;
import unnamed.AppColors;
import unnamed.BlockLayoutKt;
import unnamed.CaseDispatcher;
import unnamed.ChatScreen;
import unnamed.ChatSession;
import unnamed.ChatStore;
import unnamed.ChatVisibility;
import unnamed.ClickSupport;
import unnamed.Checks;
import unnamed.ComposableLambda;
import unnamed.ComposeRuntimeUtils;
import unnamed.Composer;
import unnamed.CompositionLocals;
import unnamed.ContentLambda;
import unnamed.ContentTransformValue;
import unnamed.CoroutineUtils;
import unnamed.DensityValue;
import unnamed.DirectMessageScreen;
import unnamed.DoneListener;
import unnamed.EmptyModifier;
import unnamed.EncryptionService;
import unnamed.FieldContent;
import unnamed.FooterLambda;
import unnamed.InteractionTracker;
import unnamed.KeyboardCallbacks;
import unnamed.KeyboardConfig;
import unnamed.LabelHolder;
import unnamed.LayoutDirection;
import unnamed.MessageStore;
import unnamed.MiscSupport;
import unnamed.MultiCaseLambda;
import unnamed.MutableState;
import unnamed.PaletteLocals;
import unnamed.PaletteValue;
import unnamed.NicknameScreen;
import unnamed.ObservableState;
import unnamed.PeerFlags;
import unnamed.PeerInfo;
import unnamed.PeerInfoCache;
import unnamed.PeerTarget;
import unnamed.Producer;
import unnamed.RecordingSession;
import unnamed.Screen;
import unnamed.ScreenStack;
import unnamed.ScreenStackCodec;
import unnamed.ScreenSupport;
import unnamed.SettingsEffectLambda;
import unnamed.SharedKeys;
import unnamed.SizeModifiers;
import unnamed.TextComposables;
import unnamed.TextInputScreen;
import unnamed.TextStyles;
import unnamed.UiHelpers;
import unnamed.UserDetailScreen;
import unnamed.VerificationScreen;
import unnamed.WearPeerIdentityState;
import unnamed.WearPeerVerifyTask;

/**
 * The watch's one screen host. It keeps the app's screen stack as CaseDispatcher's default case reads it ("1", then a
 * kind and an argument per screen, oldest first) and composes the screen on top from the running mesh service's state:
 * the people page (the peers as chat rows, entries to the public chat and the nickname), a peer's private chat, its
 * details and verification, the public chat, and the text entry of a reply or a nickname. A change in the stores the
 * chats read, or in the unread counts, composes the screen again.
 */
public class MainActivity extends Activity {
    public final ArrayList<String> screens = new ArrayList<>();
    /** The recorded composition: composer.root.print() shows the screen. */
    public Composer composer;
    /** The voice note being recorded from a private chat, or the last one. */
    public RecordingSession recording;
    private final CoroutineScope follow = Checks.newScope(Dispatchers.getUnconfined());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> kept = savedInstanceState == null ? null : savedInstanceState.getStringArrayList("screens");
        screens.addAll(kept != null && decode(kept) != null ? kept : Arrays.asList("1", "people", ""));
        float density = getResources().getDisplayMetrics().density;
        float fontScale = getResources().getConfiguration().fontScale;
        composer = new Composer()
                .provide(CompositionLocals.DENSITY, new DensityValue() {
                    public float density() {
                        return density;
                    }

                    public float fontScale() {
                        return fontScale;
                    }
                })
                .provide(CompositionLocals.LAYOUT_DIRECTION, LayoutDirection.Ltr)
                .provide(AndroidLocals.LOCAL_CONTEXT, this);
        composer.setContent((c, changed) -> {
            show((Composer) c);
            return Unit.INSTANCE;
        });
        // A stored message composes the screen again, on the main thread.
        for (Flow store : new Flow[] {ChatStore.MESSAGES_BY_PEER, MessageStore.INSTANCE.publicMessages}) {
            FlowKt.launchIn(FlowKt.onEach(store, (value, k) -> {
                runOnUiThread(composer::recompose);
                return Unit.INSTANCE;
            }), follow);
        }
        // So does a change of the unread counts, posted: show() itself clears a count while composing.
        FlowKt.launchIn(FlowKt.onEach(ChatVisibility.unreadCounts.flow, (value, k) -> {
            new Handler(getMainLooper()).post(composer::recompose);
            return Unit.INSTANCE;
        }), follow);
    }

    @Override
    protected void onDestroy() {
        JobKt.cancel(follow.getCoroutineContext(), null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("screens", screens);
    }

    @Override
    public void onBackPressed() {
        if (screens.size() > 3) {
            screens.subList(screens.size() - 2, screens.size()).clear();
            composer.recompose();
        } else {
            super.onBackPressed();
        }
    }

    static ScreenStack decode(List<String> parts) {
        return (ScreenStack) new CaseDispatcher(1, new ScreenStackCodec(), ScreenStackCodec.class, "decode",
                "", 0, 11).invoke(parts);
    }

    /** Puts a screen on top of the stack and shows it. */
    public void open(String kind, String argument) {
        screens.add(kind);
        screens.add(argument);
        composer.recompose();
    }

    void show(Composer c) {
        Screen screen = decode(screens).current;
        EncryptionService mesh = EncryptionService.instance;
        boolean chat = screen instanceof DirectMessageScreen;
        ChatVisibility.chatOpen = chat;
        ChatVisibility.openPeerId = chat ? ((DirectMessageScreen) screen).peerId : null;
        if (chat) {
            String peerId = ((DirectMessageScreen) screen).peerId;
            Map counts = (Map) ChatVisibility.unreadCounts.getValue();
            if (counts.containsKey(peerId)) {
                Map read = new LinkedHashMap(counts);
                read.remove(peerId);
                ChatVisibility.unreadCounts.updateState(null, read);
            }
            c.startReplaceGroup(1);
            ComposeRuntimeUtils.channelScreen(peerId, () -> {
                open("user_detail", peerId);
                return Unit.INSTANCE;
            }, () -> {
                open("text_dm", peerId);
                return Unit.INSTANCE;
            }, c, 0);
            // A voice note to the peer: a tap records (the meter shows its levels), the next tap stops and sends it.
            boolean on = recording != null && !recording.stopped;
            StringBuilder meter = new StringBuilder(on ? "Send voice note " : "Voice note");
            for (float level : on ? (float[]) recording.levels.getValue() : new float[0]) {
                meter.append("\u2581\u2582\u2583\u2584\u2585\u2586\u2587\u2588".charAt(Math.round(level * 7)));
            }
            TextComposables.text(meter.toString(), ClickSupport.clickable(EmptyModifier.INSTANCE, "Voice note", () -> {
                if (recording != null && !recording.stopped) {
                    recording.stop(true);
                } else {
                    recording = RecordingSession.start(mesh, peerId);
                    FlowKt.launchIn(FlowKt.onEach(recording.levels, (value, k) -> {
                        runOnUiThread(composer::recompose);
                        return Unit.INSTANCE;
                    }), follow);
                }
                c.recompose();
                return Unit.INSTANCE;
            }, 0), ((PaletteValue) c.consume(PaletteLocals.PALETTE)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, c, 0, 0, 65530);
            c.end(false);
        } else if (screen instanceof UserDetailScreen) {
            String peerId = ((UserDetailScreen) screen).peerId;
            PeerInfo info = PeerInfoCache.lookup(peerId, ChatSession.current);
            PeerFlags flags = new PeerFlags();
            flags.isFavorite = info.isFavorite;
            flags.isVerified = info.isVerified;
            ContentLambda sheet = new ContentLambda(2);
            sheet.elements = nickname(mesh, peerId);
            sheet.values = peerId;
            sheet.density = AppColors.PALETTE;
            sheet.sizeB = flags;
            WearPeerVerifyTask favorite = new WearPeerVerifyTask(0);
            favorite.service = mesh;
            favorite.peerId = peerId;
            favorite.state = flags;
            sheet.modifier = (Producer) () -> {
                favorite.invoke();
                c.recompose();
                return Unit.INSTANCE;
            };
            c.startReplaceGroup(2);
            UiHelpers.lazyColumn(SizeModifiers.fillMaxSize, null, null, null, null, null, false, null, null, null, null, sheet, c, 6, 8188);
            c.end(false);
        } else if (screen instanceof VerificationScreen) {
            // The peer's fingerprint, and a toggle of its verified state.
            String peerId = ((VerificationScreen) screen).peerId;
            WearPeerVerifyTask verify = new WearPeerVerifyTask(1);
            verify.service = mesh;
            verify.peerId = peerId;
            verify.state = new PeerFlags();
            verify.state.isVerified = PeerInfoCache.lookup(peerId, ChatSession.current).isVerified;
            LabelHolder fingerprint = new LabelHolder(2);
            fingerprint.label = WearPeerIdentityState.identityFor(peerId, mesh).fingerprint;
            fingerprint.holder = AppColors.PALETTE;
            FieldContent toggle = new FieldContent(0);
            toggle.producer = () -> {
                verify.invoke();
                c.recompose();
                return Unit.INSTANCE;
            };
            toggle.flags = verify.state;
            toggle.state = AppColors.PALETTE;
            c.startReplaceGroup(4);
            fingerprint.invoke(null, c, 0);
            toggle.invoke(null, c, 0);
            c.end(false);
        } else if (screen instanceof TextInputScreen) {
            // The typed reply goes out through the chat's send (MultiCaseLambda case 5), which closes this screen.
            MultiCaseLambda send = new MultiCaseLambda(5);
            send.captured0 = ChatSession.current;
            send.captured1 = (DoneListener) this::onBackPressed;
            send.captured2 = new PeerTarget(((TextInputScreen) screen).peerId);
            send.captured3 = mesh == null ? null : mesh.scope;
            c.startReplaceGroup(5);
            textField(c, send);
            c.end(false);
        } else if (screen instanceof ChatScreen) {
            // The public chat: the messages the watch sent and received; its footer's Reply opens the public text field.
            FooterLambda footer = new FooterLambda(5);
            footer.callback = () -> {
                open("text_public", "");
                return Unit.INSTANCE;
            };
            c.startReplaceGroup(6);
            MiscSupport.chatContent((List) ScreenSupport.collectAsState(MessageStore.INSTANCE.publicMessages, c).getValue(), mesh == null ? "" : mesh.nickname,
                    "Public chat", null, null, null, new ComposableLambda(5, true, footer), c, 0);
            c.end(false);
        } else if (screen instanceof NicknameScreen) {
            // The typed name becomes the mesh's nickname (saved and announced), and the screen closes.
            c.startReplaceGroup(7);
            textField(c, name -> {
                if (mesh != null) {
                    mesh.setNickname((String) name);
                }
                onBackPressed();
                return Unit.INSTANCE;
            });
            c.end(false);
        } else {
            // The people page (SettingsEffectLambda) in the AnimatedContent of the screen: the public chat's and the
            // nickname screen's entries, then the peers as chat rows.
            Map<String, String> peers = mesh == null ? new LinkedHashMap<>() : mesh.getAllNicknames();
            SettingsEffectLambda page = new SettingsEffectLambda();
            page.items = new ArrayList<>(peers.keySet());
            page.itemMap = peers;
            page.stateValue = new ObservableState(ChatVisibility.unreadCounts.getValue());
            page.label = new ObservableState(mesh == null ? "" : mesh.nickname);
            page.selection = mesh;
            page.scope = AppColors.PALETTE;
            page.handler = () -> {
                open("nickname", "");
                return Unit.INSTANCE;
            };
            page.onChange = peerId -> {
                open(peerId == null ? "chat" : "dm", peerId == null ? "" : (String) peerId);
                return Unit.INSTANCE;
            };
            c.startReplaceGroup(3);
            ComposeRuntimeUtils.contentPlaceholder(screen, EmptyModifier.INSTANCE, state -> new ContentTransformValue(null), SharedKeys.TOP_START, "people", null,
                    new ComposableLambda(3, true, page), c, 0);
            c.end(false);
        }
    }

    /** A text field; the keyboard's Done hands the typed text to send. */
    void textField(Composer c, Action send) {
        Object o = c.rememberedValue();
        if (o == Composer.EMPTY) {
            o = CoroutineUtils.mutableStateOf("");
            c.updateRememberedValue(o);
        }
        MutableState text = (MutableState) o;
        BlockLayoutKt.RenderTitledBlock((String) text.getValue(), typed -> {
            text.setValue(typed);
            c.recompose();
            return Unit.INSTANCE;
        }, EmptyModifier.INSTANCE, true, TextStyles.body, KeyboardConfig.DEFAULT, new KeyboardCallbacks(scope -> send.invoke(text.getValue())), true, 1, 1,
                null, null, new InteractionTracker(), null, c, 0);
    }

    /** The peer's nickname from the mesh, else the first 8 characters of its id. */
    static String nickname(EncryptionService mesh, String peerId) {
        String name = mesh == null ? null : mesh.getPeerNickname(peerId);
        return name != null ? name : peerId.substring(0, Math.min(8, peerId.length()));
    }
}

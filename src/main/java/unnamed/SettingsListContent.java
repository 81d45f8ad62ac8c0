package unnamed;

import android.content.Context;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * The people page's list, as SettingsEffectLambda remembers it with its inputs: an entry to the public chat, one to the
 * nickname screen showing the own nickname (label), then a chat row per peer id in items, with its nickname from
 * itemMap, its unread count from stateValue's map, its session from the mesh (selection) and its favourite and verified
 * marks. onChange opens a chat (null for the public one), handler the nickname screen.
 */
public final class SettingsListContent implements Action {
    public List items;
    public ObservableState stateValue;
    public ColorPalette scope;
    public EncryptionService selection;
    public Producer handler;
    public Context context;
    public ObservableState label;
    public Map itemMap;
    public Action onChange;
    public ObservableState callback;

    @Override
    public Object invoke(Object listScope) {
        ItemListScope list = (ItemListScope) listScope;
        list.item("chat", entry("Public chat", "Open public chat", () -> onChange.invoke(null)));
        list.item("nickname", entry((String) label.getValue(), "Change nickname", handler));
        for (Object item : items) {
            String peerId = (String) item;
            PeerInfo info = PeerInfoCache.lookup(peerId, ChatSession.current);
            ChatItemContent row = new ChatItemContent();
            String name = (String) itemMap.get(peerId);
            row.nickname = name != null ? name : StringUtils.take(peerId, 8);
            row.peerIdSuffix = peerId;
            row.peerInfo = scope;
            Integer unread = (Integer) ((Map) stateValue.getValue()).get(peerId);
            row.unreadCount = unread == null ? 0 : unread;
            row.isEstablished = selection.isTrusted(peerId);
            row.isFavorite = info.isFavorite;
            row.isVerified = info.isVerified;
            list.item(peerId, (ComposeLambda3) (itemScope, composer, changed) -> {
                RowSupport.row(ClickSupport.clickable(EmptyModifier.INSTANCE, "Open chat", () -> onChange.invoke(peerId), 0), row, (Composer) composer);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    /** An entry: its text, which a tap runs onClick for. */
    private ComposeLambda3 entry(String text, String clickLabel, Producer onClick) {
        return (itemScope, composer, changed) -> {
            TextComposables.text(text, ClickSupport.clickable(EmptyModifier.INSTANCE, clickLabel, onClick, 0), scope.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, TextStyles.body, (Composer) composer, 0, 0, 65530);
            return Unit.INSTANCE;
        };
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The chat messages: the public timeline here, the private ones by peer id in ChatStore. */
public final class MessageStore {
    public static final MessageStore INSTANCE = new MessageStore();
    public final MutableStateFlow<List<Message>> publicMessages = StateFlowKt.MutableStateFlow(List.of());

    /** Appends a public message unless one with its id is already there. */
    public synchronized void addIfNew(Message message) {
        List<Message> list = publicMessages.getValue();
        for (Message m : list) {
            if (message.id != null && message.id.equals(m.id)) {
                return;
            }
        }
        List<Message> next = new ArrayList<>(list);
        next.add(message);
        publicMessages.setValue(next);
    }

    /** Appends a private message to the peer's chat (the flag, false from the sends here, is not read). */
    public synchronized void addMessageSync(String peerId, Message message, boolean flag) {
        Map<String, List<Object>> all = new LinkedHashMap<>(ChatStore.MESSAGES_BY_PEER.getValue());
        List<Object> chat = new ArrayList<>(all.getOrDefault(peerId, List.of()));
        chat.add(message);
        all.put(peerId, chat);
        ChatStore.MESSAGES_BY_PEER.setValue(all);
    }
}

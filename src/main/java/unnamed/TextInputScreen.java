package unnamed;

import java.util.Objects;

/** Text entry for a private chat with peerId, or for the public chat when null. */
public final class TextInputScreen extends Screen {
    public final String peerId;

    public TextInputScreen(String peerId) {
        this.peerId = peerId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextInputScreen && Objects.equals(peerId, ((TextInputScreen) o).peerId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(peerId);
    }
}

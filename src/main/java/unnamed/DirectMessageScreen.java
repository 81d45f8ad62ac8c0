/*
 * A direct-chat screen value that is identified only by its peer id.
 */
package unnamed;

import java.util.Objects;

public final class DirectMessageScreen extends Screen {
    public String peerId;

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two screens with null peer ids count as equal.
        return o instanceof DirectMessageScreen && Objects.equals(peerId, ((DirectMessageScreen) o).peerId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(peerId);
    }

    @Override
    public String toString() {
        return "DirectMessageScreen(" + peerId + ")";
    }
}

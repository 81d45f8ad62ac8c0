/*
 * Identifies a user-detail screen by its peer id alone: instances with equal peerId, both null
 * included, are equal, hash alike and print alike.
 */
package unnamed;

import java.util.Objects;

public final class UserDetailScreen extends Screen {
    public String peerId;

    @Override
    public boolean equals(Object o) {
        return o instanceof UserDetailScreen && Objects.equals(peerId, ((UserDetailScreen) o).peerId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(peerId);
    }

    @Override
    public String toString() {
        return "UserDetailScreen(" + peerId + ")";
    }
}

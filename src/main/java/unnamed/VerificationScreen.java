/*
 * Identifies a verification screen by peerId alone, both null included; a user-detail screen for
 * the same peer never equals it.
 */
package unnamed;

import java.util.Objects;

public final class VerificationScreen extends Screen {
    public String peerId;

    @Override
    public boolean equals(Object o) {
        return o instanceof VerificationScreen && Objects.equals(peerId, ((VerificationScreen) o).peerId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(peerId);
    }

    @Override
    public String toString() {
        return "VerificationScreen(" + peerId + ")";
    }
}

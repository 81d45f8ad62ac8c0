/*
 * Holds an attempt count and the time in milliseconds of the last attempt, with value equality
 * over both fields and an expiry test against the current clock.
 */
package unnamed;

public final class ConnectionAttempt {
    public int attempts;
    public long lastAttempt;

    // True once more than 10 seconds have passed since the last attempt.
    public final boolean isExpired() {
        return System.currentTimeMillis() - this.lastAttempt > 10000;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionAttempt)) {
            return false;
        }
        ConnectionAttempt other = (ConnectionAttempt) obj;
        if (this.attempts != other.attempts) {
            return false;
        }
        return this.lastAttempt == other.lastAttempt;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with the usual 31 multiplier, in line with equals, which
        // compares the same two fields.
        return (Integer.hashCode(this.attempts) * 31) + Long.hashCode(this.lastAttempt);
    }

    @Override
    public final String toString() {
        return "ConnectionAttempt(attempts=" + this.attempts + ", lastAttempt=" + this.lastAttempt + ')';
    }
}

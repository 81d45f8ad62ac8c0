package unnamed;

/** Stand-in for an unnamed library type passed to SuspendingCall.call (type only). */
public interface CallState {
}

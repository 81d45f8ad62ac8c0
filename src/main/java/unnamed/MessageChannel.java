package unnamed;

/** The mesh core's message channel slot; the core reads no member of it. */
public final class MessageChannel {
}

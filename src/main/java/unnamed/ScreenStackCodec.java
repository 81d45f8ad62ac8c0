package unnamed;

/** Saves the watch's back stack as strings and reads it back (CaseDispatcher's default case). */
public final class ScreenStackCodec {
}

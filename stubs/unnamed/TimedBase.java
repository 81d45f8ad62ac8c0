package unnamed;

/** Stand-in for a library base of timed values (type only). */
public abstract class TimedBase {
}

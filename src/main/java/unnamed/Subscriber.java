package unnamed;

/** Something that subscribes under a key while it is enabled. */
public interface Subscriber {
}

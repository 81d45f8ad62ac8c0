package unnamed;

/** Stand-in for the Compose runtime's SlotWriter (type only). */
public interface SlotWriter {
}

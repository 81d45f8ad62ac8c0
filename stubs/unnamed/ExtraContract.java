package unnamed;

/** Stand-in for a library contract interface (type only). */
public interface ExtraContract {
}

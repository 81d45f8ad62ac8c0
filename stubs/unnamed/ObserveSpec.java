package unnamed;

/** Stand-in for the options of an observer registration (library internals). */
public interface ObserveSpec {
}

package unnamed;

/** Stand-in for a Compose parameter type of RestartableComposable.compose (type only). */
public interface Indication {
}

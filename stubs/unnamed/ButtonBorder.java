package unnamed;

/** Stand-in for a Compose parameter type of ButtonComposable.compose (type only). */
public interface ButtonBorder {
}

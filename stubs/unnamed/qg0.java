package unnamed;

/** Stand-in for a Compose parameter type of ug0.a (type only). */
public interface qg0 {
}

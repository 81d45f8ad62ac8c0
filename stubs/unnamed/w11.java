package unnamed;

/** Stand-in for a Compose parameter type of z90.h (type only). */
public interface w11 {
}

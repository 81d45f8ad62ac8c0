package unnamed;

/** Stand-in for an unnamed library type passed to k02.h (type only). */
public interface ey1 {
}

package unnamed;

/** Stand-in for a Compose composable facade, also a request type (type only). */
public class z90 {
}

package unnamed;

/** Stand-in for Compose helpers merged into one class; also the type of j50.a. */
public class qa0 {
}

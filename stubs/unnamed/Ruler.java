package unnamed;

/** Stand-in for Compose UI's Ruler. */
public class Ruler {
}

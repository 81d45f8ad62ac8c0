package unnamed;

/** Stand-in for Compose UI's AlignmentLine. */
public class AlignmentKey {
}

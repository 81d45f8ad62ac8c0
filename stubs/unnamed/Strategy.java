package unnamed;

/** Stand-in for Compose's velocity-tracker strategies, in their declared order. */
public enum Strategy {
    Lsq2,
    Impulse
}

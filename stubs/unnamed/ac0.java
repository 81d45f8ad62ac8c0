package unnamed;

/** Stand-in for Compose UI's GraphicsLayer. */
public final class ac0 {
}

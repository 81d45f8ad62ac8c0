package unnamed;

/** Stand-in for Compose runtime's DisposableEffectScope. */
public interface DisposableScope {
}

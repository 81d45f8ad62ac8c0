package unnamed;

/** Stand-in for Kotlin's ObjectRef holding the animation scope across a suspension (type only here). */
public final class BannerState {
}

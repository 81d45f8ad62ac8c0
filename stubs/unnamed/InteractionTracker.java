package unnamed;

/** Stand-in for Compose foundation's MutableInteractionSource (type only: the stand-in has no input events). */
public final class InteractionTracker {
}

package unnamed;

/** Stand-in for Compose animation's InfiniteTransition: start time (Long.MIN_VALUE until the first frame),
 * its animations, whether it runs, and the children-refresh flag. */
public final class AnimationClock {
    public long startTime = Long.MIN_VALUE;
    public final ImeRequestQueue animations = new ImeRequestQueue();
    public final MutableState running = new ObservableState(Boolean.FALSE);
    public final MutableState seeking = new ObservableState(Boolean.FALSE);
}

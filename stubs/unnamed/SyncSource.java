package unnamed;

/** Stand-in for Compose animation's TargetBasedAnimation, as a linear tween from the initial to the target value. */
public final class SyncSource {
    public final TypeConverter converter;
    public final Object initial;
    public final Object target;
    public final long durationNanos;

    public SyncSource(TypeConverter converter, Object initial, Object target, long durationNanos) {
        this.converter = converter;
        this.initial = initial;
        this.target = target;
        this.durationNanos = durationNanos;
    }

    /**
     * Interpolates linearly with no easing, whereas Compose's TargetBasedAnimation follows its
     * animation spec's curve.
     */
    public Object valueAt(long playNanos) {
        float t = durationNanos <= 0 ? 1f : Math.min(1f, (float) playNanos / durationNanos);
        float[] from = ((AnimationVector) converter.toVector.invoke(initial)).values;
        float[] to = ((AnimationVector) converter.toVector.invoke(target)).values;
        float[] v = new float[from.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = from[i] + (to[i] - from[i]) * t;
        }
        return converter.fromVector.invoke(new AnimationVector(v));
    }
}

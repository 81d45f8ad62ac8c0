/*
 * Keeps an animated value in a mutable state object together with its velocity vector, last-frame
 * and finished timestamps and a running flag. The velocity either copies the vector handed in or
 * is derived from the initial value through the owner's toVector conversion, and toString turns it
 * back through fromVector for display.
 */
package unnamed;

public final class AnimationState implements State {
    public final TypeConverter owner;
    public AnimationVector velocity;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;
    public final MutableState valueState;

    public AnimationState(TypeConverter owner, Object initialValue, AnimationVector initialVelocity, long nanos, long setAt, boolean finished) {
        this.owner = owner;
        this.valueState = CoroutineUtils.mutableStateOf(initialValue);
        AnimationVector velocityVector;
        if (initialVelocity != null) {
             velocityVector = Vectors.copy(initialVelocity);
        } else {
            // With no velocity given, the initial value is converted only to get a vector of
            // matching shape, which is then reset before it is used as the velocity.
            velocityVector = (AnimationVector) owner.toVector.invoke(initialValue);
            velocityVector.reset();
        }
        this.velocity = velocityVector;
        this.lastFrameTimeNanos = nanos;
        this.finishedTimeNanos = setAt;
        this.isRunning = finished;
    }

    public AnimationState(TypeConverter converter, Object initialValue, AnimationVector initialVelocity, int flags) {
        // Bit 4 of flags drops the given velocity. With flags 4, null is passed and the velocity
        // comes from the value; with flags 0, the given vector is kept. Both timestamps start at
        // Long.MIN_VALUE and isRunning starts at false.
        this(converter, initialValue, (flags & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    public final String toString() {
        MutableState value = this.valueState;
        return "AnimationState(value=" + value.getValue() + ", velocity=" + this.owner.fromVector.invoke(this.velocity) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ")";
    }
}

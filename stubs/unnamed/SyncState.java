package unnamed;

/** Stand-in for Compose animation's Animatable: its internal state, converter, target, running flag and bounds. */
public final class SyncState {
    public final TypeConverter converter;
    public final AnimationState current;
    public final MutableState targetHolder;
    public final MutableState runningFlag = CoroutineUtils.mutableStateOf(false);
    public Object lowerBound;
    public Object upperBound;

    public SyncState(TypeConverter converter, Object initialValue) {
        this.converter = converter;
        this.current = new AnimationState(converter, initialValue, null, 0);
        this.targetHolder = CoroutineUtils.mutableStateOf(initialValue);
    }

    /** endAnimation: the state stops, with no velocity. */
    public void finish() {
        current.velocity.reset();
        current.isRunning = false;
        runningFlag.setValue(false);
    }
}

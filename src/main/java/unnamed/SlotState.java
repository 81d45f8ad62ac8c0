package unnamed;

public final class SlotState {

    public float level;

    public JobHandle job;

    public ValueSource source;

    public AnimationTracker config;

    public boolean active;
}

/*
 * A mutable holder that groups a level, a Job, a value source, an animation tracker and an active
 * flag.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class SlotState {

    public float level;

    public Job job;

    public ValueSource source;

    public AnimationTracker config;

    public boolean active;
}

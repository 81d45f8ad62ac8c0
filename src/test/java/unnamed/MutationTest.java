package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

/** MutationState's priority takeover. */
public class MutationTest {
    @Test
    public void lowerPriorityThrowsEqualOrHigherCancelsTheCurrent() {
        MutationState state = new MutationState();
        Job first = JobKt.Job(null);
        state.mutate(new MutationRequest(MutationPriority.UserInput, first));
        try {
            state.mutate(new MutationRequest(MutationPriority.Default, JobKt.Job(null)));
            fail();
        } catch (CancellationException e) {
            assertEquals("Current mutation had a higher priority", e.getMessage());
        }
        assertTrue(first.isActive());
        Job second = JobKt.Job(null);
        MutationRequest same = new MutationRequest(MutationPriority.UserInput, second);
        state.mutate(same);
        assertTrue(first.isCancelled());
        assertSame(same, state.current.get());
        state.mutate(new MutationRequest(MutationPriority.PreventUserInput, JobKt.Job(null)));
        assertTrue(second.isCancelled());
    }
}

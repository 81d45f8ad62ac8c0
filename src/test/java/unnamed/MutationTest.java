/*
 * Tests MutationState, where a request with lower priority than the current one throws
 * CancellationException. A request with equal or higher priority cancels the current job and
 * becomes current. It also tests MutationJob, whose int argument picks one of four actions on a
 * MutationHost.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

/** MutationState's priority takeover and MutationJob's four steps. */
public class MutationTest {
    @Test
    public void lowerPriorityThrowsEqualOrHigherCancelsTheCurrent() {
        MutationState state = new MutationState();
        Job first = JobKt.Job(null);
        // The outcomes below show that UserInput outranks Default and that PreventUserInput
        // outranks UserInput.
        state.mutate(new MutationRequest(MutationPriority.UserInput, first));
        try {
            state.mutate(new MutationRequest(MutationPriority.Default, JobKt.Job(null)));
            fail();
        } catch (CancellationException e) {
            assertEquals("Current mutation had a higher priority", e.getMessage());
        }
        // The refused request leaves the first job running.
        assertTrue(first.isActive());
        Job second = JobKt.Job(null);
        MutationRequest same = new MutationRequest(MutationPriority.UserInput, second);
        state.mutate(same);
        assertTrue(first.isCancelled());
        assertSame(same, state.current.get());
        state.mutate(new MutationRequest(MutationPriority.PreventUserInput, JobKt.Job(null)));
        assertTrue(second.isCancelled());
    }

    @Test
    public void mutationJobStepsActOnTheHost() {
        MutationHost host = new MutationHost();
        // Step 1 activates the host and step 0 deactivates it. Step 2 records false as the last
        // processed value, and step 3 counts a finish.
        new MutationJob(host, null, 1).invoke(null);
        assertTrue(host.isActive);
        new MutationJob(host, null, 0).invoke(null);
        assertFalse(host.isActive);
        new MutationJob(host, null, 2).invoke(null);
        assertEquals(Boolean.FALSE, host.lastProcessed);
        new MutationJob(host, null, 3).invoke(null);
        assertEquals(1, host.finished);
        // A failed result is rethrown before the host changes.
        try {
            // A failure result is rethrown, and begun stays at the 1 left by the earlier step-1
            // run.
            new MutationJob(host, null, 1).invokeSuspend(kotlin.ResultKt.createFailure(new IllegalStateException("x")));
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, host.begun);
    }
}

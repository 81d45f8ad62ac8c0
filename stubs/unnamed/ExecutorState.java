// Stands in for a library registry state: status, pending and derived states, event queues, changed sets.
package unnamed;

import java.util.Set;

public final class ExecutorState {
    public MutableState state;
    public MutableState pending;
    public ValueSource derived;
    public EventQueue events;
    public EventQueue deferredEvents;
    public Set added;
    public Set removed;
    public Set changed;
}

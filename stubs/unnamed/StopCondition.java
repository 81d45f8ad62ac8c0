package unnamed;

/** Stand-in for a Function1 predicate over the scrolled distance (returns a Boolean). */
public interface StopCondition extends Action {
}

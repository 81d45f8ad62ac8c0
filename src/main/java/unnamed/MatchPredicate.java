package unnamed;

import java.util.function.Predicate;

/** A Predicate over subscription entries that asks its matcher. */
public final class MatchPredicate implements Predicate<Object> {
    public KeyMatcher matcher;

    @Override
    public boolean test(Object entry) {
        return matcher.matches((SubscriptionEntry) entry);
    }
}

package unnamed;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate
{
    public Action filter;

    /**
     * filter.invoke must return a non-null Boolean, or the cast or the unboxing throws.
     */
    @Override
    public final boolean test(final Object t)
    {
        return (Boolean) filter.invoke(t);
    }
}

package unnamed;

/**
 * Mutable holder for a single yr0 delegate, null until assigned.
 */
public final class ResultHolder2
{
    public yr0 delegate;
}

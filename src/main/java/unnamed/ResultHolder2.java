package unnamed;

/**
 * Mutable holder for a single library delegate, null until assigned.
 */
public final class ResultHolder2
{
    public LibraryDelegate delegate;
}

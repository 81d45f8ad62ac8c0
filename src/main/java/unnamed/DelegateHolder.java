package unnamed;

/**
 * Mutable holder for a single LibraryDelegate delegate, null until assigned.
 */
public final class DelegateHolder
{
    public LibraryDelegate delegate;
}

package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableAdapter implements Sequence
{
    public Object source;

    public final int mode;

    public IterableAdapter(int mode)
    {
        this.mode = mode;
    }

    /**
     * Mode 0 iterates an Iterable source and mode 1 goes through ComposeHelpers.F. Any other mode returns the
     * stored iterator itself, so it can be walked only once.
     */
    @Override
    public final Iterator iterator()
    {
        switch (this.mode)
        {

        case 0:
            return ((Iterable) source).iterator();

        case 1:
            return (ComposeHelpers.iterator((BiCallback) this.source));

        default:
            return (Iterator) source;
        }

    }
}

package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Holds shared static values built once when the class is first loaded.
 */
public abstract class SharedConstants
{
    public static final tt defaultSpec = ByteUtils2.q(new DefaultValueProvider(26));

    public static final rm1 sharedBuffer;

    public static final xm1 sharedHost;

    static
    {
        rm1 buffer = new rm1();
        // Keeps the writes made while building the buffer from moving past its publication in
        // sharedBuffer.
        VarHandle.storeStoreFence();
        sharedBuffer = buffer;

        long gValue;
        sharedHost = new xm1(gValue = wp.g, true);
        new xm1(gValue, false);
    }

    public static xm1 obtainHost()
    {
        long gValue = wp.g;
        if (l20.c(Float.NaN, Float.NaN) && ia2.a(gValue, gValue))
        {
            return sharedHost;
        }
        return new xm1(gValue, true);
    }
}

package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Holds shared static values built once when the class is first loaded.
 */
public abstract class SharedConstants
{
    public static final tt defaultSpec = ByteUtils2.q(new DefaultValueProvider(26));

    public static final RippleDefaults sharedBuffer;

    public static final RippleNodeFactory sharedHost;

    static
    {
        RippleDefaults buffer = new RippleDefaults();
        // Keeps the writes made while building the buffer from moving past its publication in
        // sharedBuffer.
        VarHandle.storeStoreFence();
        sharedBuffer = buffer;

        long gValue;
        sharedHost = new RippleNodeFactory(gValue = wp.g, true);
        new RippleNodeFactory(gValue, false);
    }

    public static RippleNodeFactory obtainHost()
    {
        long gValue = wp.g;
        if (l20.c(Float.NaN, Float.NaN) && ia2.a(gValue, gValue))
        {
            return sharedHost;
        }
        return new RippleNodeFactory(gValue, true);
    }
}

package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Holds shared static values built once when the class is first loaded.
 */
public abstract class SharedConstants
{
    public static final CompositionLocal defaultSpec = ByteUtils2.compositionLocalOf(new DefaultValueProvider(26));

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
        sharedHost = new RippleNodeFactory(gValue = ColorValues.UNSPECIFIED, true);
        new RippleNodeFactory(gValue, false);
    }

    public static RippleNodeFactory obtainHost()
    {
        long gValue = ColorValues.UNSPECIFIED;
        if (DpValue.equal(Float.NaN, Float.NaN) && Colors.equal(gValue, gValue))
        {
            return sharedHost;
        }
        return new RippleNodeFactory(gValue, true);
    }
}

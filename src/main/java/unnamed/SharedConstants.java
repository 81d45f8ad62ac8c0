/*
 * Holds shared composition defaults: a composition local created from a DefaultValueProvider, a
 * RippleDefaults instance, and a cached bounded ripple factory with unspecified color. ripple()
 * returns the cached factory when its checks on the default values hold. Otherwise it builds a new
 * bounded factory.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedConstants
{
    public static final CompositionLocal defaultSpec = ByteUtils2.compositionLocalOf(new DefaultValueProvider(26));

    public static final RippleDefaults rippleDefaults;

    public static final RippleNodeFactory defaultRipple;

    static
    {
        RippleDefaults defaults = new RippleDefaults();
        // Keeps the writes made while building the defaults from moving past their publication in
        // rippleDefaults.
        VarHandle.storeStoreFence();
        rippleDefaults = defaults;

        long color;
        // The cached factory is bounded (true) and uses ColorValues.UNSPECIFIED.
        defaultRipple = new RippleNodeFactory(color = ColorValues.UNSPECIFIED, true);
        new RippleNodeFactory(color, false);
    }

    public static RippleNodeFactory ripple()
    {
        long color = ColorValues.UNSPECIFIED;
        // When both checks hold, callers share defaultRipple instead of receiving a new instance
        // on each call.
        if (DpValue.equal(Float.NaN, Float.NaN) && Colors.equal(color, color))
        {
            return defaultRipple;
        }
        return new RippleNodeFactory(color, true);
    }
}

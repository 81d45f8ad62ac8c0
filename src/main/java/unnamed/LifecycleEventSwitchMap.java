package unnamed;

public abstract class LifecycleEventSwitchMap
{
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    /**
     * Maps each LifecycleEvent ordinal to a case number from 1 to 7. Each write has its own try, so a
     * constant missing at runtime leaves only its own slot at 0.
     */
    static
    {
        int[] mapping = new int[LifecycleEvent.values().length];
        try
        {
            mapping[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[LifecycleEvent.ON_STOP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[LifecycleEvent.ON_START.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[LifecycleEvent.ON_ANY.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$unnamed$LifecycleEvent = mapping;
    }
}

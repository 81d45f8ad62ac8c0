package unnamed;

public abstract class MeasureStateSwitchMap
{
    public static final int[] $SwitchMap$unnamed$LayoutState;

    static
    {
        int[] mapping = new int[LayoutState.values().length];
        try
        {
            LayoutState measuring = LayoutState.Measuring;
            // Measuring maps to case 1. If the constant is missing, the table stays all zeros.
            mapping[measuring.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$unnamed$LayoutState = mapping;
    }
}

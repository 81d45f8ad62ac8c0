package unnamed;

public abstract class MeasureStateSwitchMap
{
    public static final int[] $SwitchMap$unnamed$so0;

    static
    {
        int[] mapping = new int[so0.values().length];
        try
        {
            so0 measuring = so0.Measuring;
            // Measuring maps to case 1. If the constant is missing, the table stays all zeros.
            mapping[measuring.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$unnamed$so0 = mapping;
    }
}

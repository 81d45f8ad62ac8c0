package unnamed;

public final class ComparisonCondition implements Producer
{
    public ScrollState scrollState;
    public final int comparison;

    public ComparisonCondition(int comparison)
    {
        this.comparison = comparison;
    }

    /**
     * Mode 0 is true when the value is below the maximum. Other modes are true when the value is positive. The
     * result is always a non-null Boolean.
     */
    @Override
    public final Object invoke()
    {
        int comparison = this.comparison;
        boolean fallback = false;
        switch (comparison)
        {

        case 0:
            return scrollState.value.getIntValue() < scrollState.maxValue.getIntValue() ? true : fallback;

        default:
            return scrollState.value.getIntValue() > 0 ? true : fallback;
        }
    }
}

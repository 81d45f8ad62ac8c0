package unnamed;

public final class ComparisonCondition implements Producer
{
    public wr1 operands;
    public final int comparison;

    public ComparisonCondition(int comparison)
    {
        this.comparison = comparison;
    }

    /**
     * Mode 0 is true when a.h() is below d.h(). Other modes are true when a.h() is positive. The
     * result is always a non-null Boolean.
     */
    @Override
    public final Object invoke()
    {
        int comparison = this.comparison;
        boolean fallback = false;
        wr1 operands = this.operands;
        switch (comparison)
        {

        case 0:
            return operands.a.h() < operands.d.h() ? true : fallback;

        default:
            return operands.a.h() > 0 ? true : fallback;
        }
    }
}

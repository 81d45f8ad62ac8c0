package unnamed;

public final class ComposableWrapperLambda extends ao0 implements ec0
{
    public final ec0 content;

    public final xs provider;

    public final SemanticsHost theme;

    public final int mode;

    public ComposableWrapperLambda(SemanticsHost theme,
            xs provider, ec0 content)
    {
        super(2);
        this.mode = 0;
        this.theme = theme;
        this.provider = provider;
        this.content = content;
    }

    @Override
    public final Object f(Object value, Object value2)
    {
        int mode = this.mode;
        oa2 unit = oa2.a;
        ec0 content = this.content;
        SemanticsHost theme = this.theme;
        xs provider = this.provider;
        switch (mode)
        {

        case 0:
        {
            xc0 composer = (xc0) value;
            int intValue = ((Number) value2).intValue();
            // O gets bit 0 and whether bits 0 and 1 differ from 2. For flags 2 that gives 0 and
            // false, for flags 3 it gives 1 and true. When O refuses, R() is called instead.
            if (composer.O(intValue & 1,
                    (intValue & 3) != 2))
            {
                // The W call with this key and the p(false) call stay paired around rt.a.
                composer.W(866651995);
                rt.a(theme,
                        provider.k,
                        content,
                        composer, 0);
                composer.p(false);
            }
            else
            {
                composer.R();
            }
            return unit;
        }

        default:
        {
            xc0 composer = (xc0) value;
            ((Number) value2).intValue();
            // Mode 1 ignores the passed int and always passes ab0.N(1).
            provider.a(theme, content, composer,
                    ab0.N(1));
            return unit;
        }
        }
    }

    /**
     * n does not affect the mode: this constructor always selects mode 1.
     */
    public ComposableWrapperLambda(xs provider,
            SemanticsHost theme, ec0 content,
            int n)
    {
        super(2);
        this.mode = 1;
        this.provider = provider;
        this.theme = theme;
        this.content = content;
    }
}

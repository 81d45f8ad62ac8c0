/*
 * Wraps composable content so it runs under composition locals when invoked with a Composer and an
 * int of flags. Which constructor was used fixes the mode. In mode 0,
 * CommonCompositionLocals.provide runs with the theme, the provider's provided value and the
 * content, inside a replace group, unless the composer says to skip. In mode 1, the call goes
 * straight to provider.provide. Each path returns Unit.
 */
package unnamed;

public final class ComposableWrapperLambda extends kotlin.jvm.internal.Lambda<Object> implements BiCallback
{
    public final BiCallback content;

    public final AndroidCompositionLocals provider;

    public final SemanticsHost theme;

    /**
     * Set only by the constructors: 0 from the three-argument one and 1 from the four-argument
     * one. The default branch in invoke therefore handles mode 1.
     */
    public final int mode;

    public ComposableWrapperLambda(SemanticsHost theme,
            AndroidCompositionLocals provider, BiCallback content)
    {
        super(2);
        this.mode = 0;
        this.theme = theme;
        this.provider = provider;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object value2)
    {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BiCallback content = this.content;
        SemanticsHost theme = this.theme;
        AndroidCompositionLocals provider = this.provider;
        switch (mode)
        {

        case 0:
        {
            Composer composer = (Composer) value;
            int intValue = ((Number) value2).intValue();
            // shouldExecute receives bit 0 of the flags and whether the low two bits differ from
            // 2. For example, flags 2 pass (0, false) and flags 3 pass (1, true).
            if (composer.shouldExecute(intValue & 1,
                    (intValue & 3) != 2))
            {
                // The startReplaceGroup call with this key and the end(false) call stay paired around CommonCompositionLocals.provide.
                composer.startReplaceGroup(866651995);
                CommonCompositionLocals.provide(theme,
                        provider.provided,
                        content,
                        composer, 0);
                composer.end(false);
            }
            else
            {
                // When execution is skipped, the composer jumps past this group, so the content is
                // not run on this pass.
                composer.skipToGroupEnd();
            }
            return unit;
        }

        default:
        {
            Composer composer = (Composer) value;
            ((Number) value2).intValue();
            // Mode 1 ignores the passed int and always passes ComposeHelpers.updateChangedFlags(1).
            provider.provide(theme, content, composer,
                    ComposeHelpers.updateChangedFlags(1));
            return unit;
        }
        }
    }

    /**
     * The trailing int is never read. This constructor differs from the mode-0 one only in
     * parameter order and in setting mode 1.
     */
    public ComposableWrapperLambda(AndroidCompositionLocals provider,
            SemanticsHost theme, BiCallback content,
            int n)
    {
        super(2);
        this.mode = 1;
        this.provider = provider;
        this.theme = theme;
        this.content = content;
    }
}

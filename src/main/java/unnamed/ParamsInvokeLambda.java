/*
 * Holds in public fields the arguments of one RestartableComposable.compose call: a condition, a
 * modifier, a flag, content, an interaction source, an animation, an overlay, an indication, an
 * owner, and an index of changed flags. invoke copies them into locals, adds the Composer it
 * receives and returns Unit. None of the fields is null-checked here, so the caller must assign
 * them before invoke runs.
 */
package unnamed;

/**
 * Calls RestartableComposable.compose again with the captured arguments and the given composer. The second argument must
 * be an Integer.
 */
public final class ParamsInvokeLambda implements BiCallback
{
    public ContentAnimation animation;
    public ComposeLambda3 content;
    public Producer condition;
    public InteractionSource interactionSource;
    public ComposeLambda3 overlay;

    public Indication handle;

    public ComposableContent owner;

    public Modifier source;

    public int index;

    public boolean flag;

    @Override
    public final Object invoke(Object value, Object value2)
    {
        Producer condition = this.condition;
        Modifier source = this.source;
        boolean flag = this.flag;
        ComposeLambda3 content = this.content;
        InteractionSource interactionSource = this.interactionSource;
        ContentAnimation animation = this.animation;
        ComposeLambda3 overlay = this.overlay;
        Indication handle = this.handle;
        ComposableContent owner = this.owner;
        int index = this.index;
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) value;
        ((Integer) value2).getClass();
        // Bit 0 of index is set before ComposeHelpers.updateChangedFlags, so index 6 is passed as 7.
        RestartableComposable.compose(condition,
                source,
                flag,
                content,
                interactionSource,
                animation,
                overlay,
                handle,
                owner,
                composer,
                ComposeHelpers.updateChangedFlags(index | 1));
        return kotlin.Unit.INSTANCE;
    }
}

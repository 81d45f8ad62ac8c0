package unnamed;

/**
 * Calls z90.h again with the captured arguments and the given composer. The second argument must
 * be an Integer.
 */
public final class ParamsInvokeLambda implements BiCallback
{
    public gv1 animation;
    public ComposeLambda3 content;
    public Producer condition;
    public w11 stateHolder;
    public ComposeLambda3 overlay;

    public zh0 handle;

    public wr owner;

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
        w11 stateHolder = this.stateHolder;
        gv1 animation = this.animation;
        ComposeLambda3 overlay = this.overlay;
        zh0 handle = this.handle;
        wr owner = this.owner;
        int index = this.index;
        Composer composer = (Composer) value;
        ((Integer) value2).getClass();
        // Bit 0 of index is set before ab0.N, so index 6 is passed as 7.
        z90.h(condition,
                source,
                flag,
                content,
                stateHolder,
                animation,
                overlay,
                handle,
                owner,
                composer,
                ab0.N(index | 1));
        return kotlin.Unit.INSTANCE;
    }
}

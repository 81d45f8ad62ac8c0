package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class NestedScrollLambda extends FunctionReferenceImpl implements BiCallback
{
    public final int mode;

    public NestedScrollLambda(int arity, Object owner, Class ownerClass, String name, String signature, int returnType,
            int mode)
    {
        super(arity, returnType, ownerClass, owner, name, signature);
        this.mode = mode;
    }

    /**
     * Mode 0 passes the int and the composer to ComposableContent.compose. Other modes launch DragStoppedBlock in the nested scroll
     * scope with the delta.
     */
    @Override
    public final Object invoke(Object value, Object value2)
    {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (mode)
        {

        case 0:
            Composer composer = (Composer) value;
            int intValue = ((Number) value2).intValue();
            ((ComposableContent) target).compose(intValue,
                    composer);
            return unit;

        default:
            long delta = ((Velocity) value).packedValue;
            Continuation continuation = (Continuation) value2;
            ScrollableNode nested = (ScrollableNode) target;
            CoroutineScope scope = (CoroutineScope) nested.nestedScrollDispatcher.coroutineScope.invoke();
            // With no scope, SuspendErrors.fail is called with the attach message and null is
            // returned in place of unit.
            if (scope != null)
            {
                Checks.launch(scope,
                        null,
                        null,
                        new DragStoppedBlock(nested, delta, null, 2), 3);
            }
            else
            {
                SuspendErrors.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                unit = null;
            }
            return unit;
        }
    }
}

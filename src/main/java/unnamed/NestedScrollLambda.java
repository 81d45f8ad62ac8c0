package unnamed;

public final class NestedScrollLambda extends c2 implements ec0
{
    public final int mode;

    public NestedScrollLambda(int arity, Object owner, Class ownerClass, String name, String signature, int returnType,
            int mode)
    {
        super(arity, returnType, ownerClass, owner, name, signature);
        this.mode = mode;
    }

    /**
     * Mode 0 passes the int and the composer to wr.d. Other modes launch fs1 in the nested scroll
     * scope with the delta.
     */
    @Override
    public final Object f(Object value, Object value2)
    {
        int mode = this.mode;
        oa2 unit = oa2.a;
        Object target = this.d;
        switch (mode)
        {

        case 0:
            xc0 composer = (xc0) value;
            int intValue = ((Number) value2).intValue();
            ((wr) target).d(intValue,
                    composer);
            return unit;

        default:
            long delta = ((mc2) value).a;
            ev continuation = (ev) value2;
            is1 nested = (is1) target;
            nw scope = (nw) nested.E.c.a();
            // With no scope, SuspendErrors.l is called with the attach message and null is
            // returned in place of unit.
            if (scope != null)
            {
                gk0.N(scope,
                        null,
                        null,
                        new fs1(nested, delta, null, 2), 3);
            }
            else
            {
                SuspendErrors.l("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                unit = null;
            }
            return unit;
        }
    }
}

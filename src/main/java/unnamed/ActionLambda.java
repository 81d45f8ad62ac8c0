/*
 * Wraps an ActionTarget as a Producer: invoke calls perform on target and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements Producer {

    public ActionTarget target;

    public final int arity;

    public ActionLambda(int arity) {
        this.arity = arity;
    }


    @Override
    public Object invoke() {
        // Both branches do the same thing, so arity never changes the result; target must be set
        // before invoke is called.
        switch (arity) {
            case 0 :
                ActionTarget res1 = target;
                res1.perform();
                return Unit.INSTANCE;

            default :
                ActionTarget res2 = target;
                res2.perform();
                return Unit.INSTANCE;

        }
    }
}

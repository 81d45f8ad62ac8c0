package unnamed;

public final class ActionLambda implements Callback0 {

    public ActionTarget target;

    public final int arity;

    public ActionLambda(int arity) {
        this.arity = arity;
    }


    @Override
    public Object invoke() {
        switch (arity) {
            case 0 :
                ActionTarget res1 = target;
                res1.perform();
                return UnitValue.INSTANCE;

            default :
                ActionTarget res2 = target;
                res2.perform();
                return UnitValue.INSTANCE;

        }
    }
}

package unnamed;

/** The companion objects of the app's singletons, merged into one class; kind picks whose (24: the power manager's). */
public final class SingletonLambda {
    public final int kind;

    public SingletonLambda(int kind) {
        this.kind = kind;
    }
}

package unnamed;

/** The companion objects of the app's singletons, merged into one class; kind picks whose (24: the power manager's). */
public final class SingletonLambda {
    public SingletonLambda(int kind) {
    }

    /** Kind 24: the one power manager of the process, created on first use. */
    public PowerStateManager getInstance(android.content.Context context) {
        PowerStateManager manager = PowerStateManager.instance;
        if (manager == null) {
            synchronized (this) {
                manager = PowerStateManager.instance;
                if (manager == null) {
                    manager = new PowerStateManager(context);
                    PowerStateManager.instance = manager;
                }
            }
        }
        return manager;
    }
}

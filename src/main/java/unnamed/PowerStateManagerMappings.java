package unnamed;

/** The power manager's own lifecycle switch map: ON_START is case 1 (foreground), ON_STOP case 2 (background). */
public final class PowerStateManagerMappings {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent = new int[LifecycleEvent.values().length];

    static {
        $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_START.ordinal()] = 1;
        $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_STOP.ordinal()] = 2;
    }
}

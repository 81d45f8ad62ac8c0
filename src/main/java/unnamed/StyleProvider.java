package unnamed;

public interface StyleProvider extends pz {
    /**
     * Returns the shared j50.a unless an implementation overrides it.
     */
    default qa0 getStyle() {
        return j50.a;
    }
}

// Stands in for a library holder of a view (DispatchTask case 14) and the shared factory of identity trackers.
package unnamed;

public final class HostRef {
    public static final HostRef shared = new HostRef();
    public Object target;

    public HostRef create() {
        return new HostRef();
    }
}

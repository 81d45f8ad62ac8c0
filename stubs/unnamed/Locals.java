// Stands in for Compose UI's composition locals read by focus nodes.
package unnamed;

public final class Locals {
    public static final LocalKey FOCUS_CONTROLLER = new LocalKey(FocusControllerImpl::new);
}

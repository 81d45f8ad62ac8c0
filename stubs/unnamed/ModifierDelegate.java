package unnamed;

/** Stand-in for Compose UI's lookahead delegate of a layout-modifier coordinator. */
public final class ModifierDelegate extends DelegateBase {
    public ModifierDelegate(LayoutCoordinator coordinator) {
    }
}

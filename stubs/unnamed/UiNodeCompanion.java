package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Companion (also met as ts.b). */
public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();
}

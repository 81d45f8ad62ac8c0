package unnamed;
// Stands in for Compose foundation's TextLayoutResultProxy: its layout.
public final class LayoutResultProxy {
    public TextLayoutResult layout;
}

package unnamed;

/** Stand-in for Compose UI's SemanticsProperties keys. */
public final class SemanticsKeys {
    public static final SemanticsKey layerShape = new SemanticsKey("Shape");

    public static final SemanticsKey FOCUSED = new SemanticsKey("Focused");
}

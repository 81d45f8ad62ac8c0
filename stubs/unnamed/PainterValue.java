package unnamed;

/** Stand-in for Compose UI's Painter (also met as ka1) as painterResource gives it: the drawable's resource id. */
public final class PainterValue {
    public final int resourceId;

    public PainterValue(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return "painterResource(0x" + Integer.toHexString(resourceId) + ")";
    }
}

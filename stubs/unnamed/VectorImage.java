package unnamed;

/** Stand-in for Compose UI's ImageVector (also met as hh0): named, as the stand-in draws nothing. */
public final class VectorImage {
    public final String name;

    public VectorImage(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ImageVector(" + name + ")";
    }
}

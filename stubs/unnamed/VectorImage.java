// Stands in for Compose UI's ImageVector, by name.
package unnamed;

public final class VectorImage {
    public static final VectorImage VERIFIED = new VectorImage("Verified");
    public final String name;

    public VectorImage(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ImageVector(" + name + ")";
    }
}

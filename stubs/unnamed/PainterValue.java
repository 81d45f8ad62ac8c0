// Stands in for Compose UI's Painter of a drawable resource.
package unnamed;

public class PainterValue {
    public int resourceId;

    public PainterValue(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return "painterResource(" + resourceId + ")";
    }
}

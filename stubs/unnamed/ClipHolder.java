// Stands in for Compose UI's ClipEntry.
package unnamed;

public class ClipHolder {
    public android.content.ClipData clipData;

    public ClipHolder(android.content.ClipData clipData) {
        this.clipData = clipData;
    }
}

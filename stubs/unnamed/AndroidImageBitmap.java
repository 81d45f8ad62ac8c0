// Stands in for Compose graphics' AndroidImageBitmap.
package unnamed;

public class AndroidImageBitmap {
    public android.graphics.Bitmap bitmap;

    public AndroidImageBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public AndroidImageBitmap() {
    }
}

// Stands in for Compose graphics' AndroidImageBitmap.
package unnamed;

public class AndroidImageBitmap {
    public android.graphics.Bitmap bitmap;
}

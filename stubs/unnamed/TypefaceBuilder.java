// Stands in for androidx.core's TypefaceCompat.buildTypeface: the typeface from the first font file.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceBuilder {
    public static Typeface build(Context context, FontRequestResult[] fonts) {
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}

// Stands in for androidx.emoji2's DefaultEmojiCompatConfig: the config of the installed emoji font provider, if any.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import java.util.List;

public final class FontProviderHelper {
    /** Null when no content provider answers the emoji-font action (no provider on the device). */
    public static FontProviderResult fetchFonts(Object view) {
        Context context = (Context) view;
        List<ResolveInfo> found = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : found) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null) {
                FontProviderResult result = new FontProviderResult();
                result.loader = new FontLoader(context, new android.provider.FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font"));
                return result;
            }
        }
        return null;
    }
}

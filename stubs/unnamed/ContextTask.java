package unnamed;
// Stands in for androidx.profileinstaller's deferred task.

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for androidx.profileinstaller's deferred task (kind 0): notes that the profile was written for this
 * install, in the files-dir marker the installer keeps (no baseline profile is packaged, so nothing is transcoded).
 */
public final class ContextTask implements Runnable {
    public static final String MARKER = "profileinstaller_profileWrittenFor_lastUpdateTime.dat";
    public Context payload;

    public ContextTask(int kind) {
    }

    @Override
    public void run() {
        Context context = payload;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(context.getFilesDir(), MARKER)))) {
            out.writeLong(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (IOException | PackageManager.NameNotFoundException e) {
            // The installer gives up quietly; the next start tries again.
        }
    }
}

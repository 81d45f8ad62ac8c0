// Stands in for androidx.profileinstaller's ProfileInstallReceiver (not served): the receiver whose result code the installer sets.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

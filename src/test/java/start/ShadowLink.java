package start;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGattServer;

/**
 * The host's side of the Bluetooth link: Robolectric's GATT server, which also hands each notification
 * the app sends to a connected device over to the other device (kept here until it reads them).
 */
@Implements(BluetoothGattServer.class)
public class ShadowLink extends ShadowBluetoothGattServer {
    static final List<byte[]> notified = new ArrayList<>();

    @Implementation
    protected int notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic, boolean confirm, byte[] value) {
        synchronized (notified) {
            notified.add(value.clone());
            notified.notifyAll();
        }
        return 0;
    }

    /** The next frame the app sent, waiting up to waitMillis for it; null if none came. */
    static byte[] next(long waitMillis) throws InterruptedException {
        synchronized (notified) {
            long end = System.currentTimeMillis() + waitMillis;
            while (notified.isEmpty() && System.currentTimeMillis() < end) {
                notified.wait(100);
            }
            return notified.isEmpty() ? null : notified.remove(0);
        }
    }
}

package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

/** The client's LE scan callback: results go to the manager's triage, a failed scan is restarted with back-off. */
public final class ClientScanCallback extends ScanCallback {
    public final BleClientManager manager;

    public ClientScanCallback(BleClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        manager.onScanResult(result);
    }

    @Override
    public void onScanFailed(int errorCode) {
        Log.e("BluetoothGattClientManager", "Scan failed with error: " + errorCode);
        manager.scanning = false;
        manager.scheduleScanRestart("scan failed " + errorCode, 2000L);
    }
}

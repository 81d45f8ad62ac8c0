/*
 * Runs the BLE central side: it scans for peers that advertise the service UUID and opens GATT
 * connections to them. onStateChanged chooses between a continuous monitor task and a
 * profile-driven task. updateScanState, startScan and stopScan drive the platform scanner and keep
 * a minimum interval between scan starts. onScanResult sends each advertisement through checks on
 * service UUID, already-connected peer, RSSI floor for the power mode, pending attempts and
 * connection limits before calling connectGatt. The running and scanning flags and the registry
 * maps are shared with coroutine tasks launched on scope, and startClient must succeed before any
 * scan can start.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BleClientManager {
    public CoroutineScope scope;

    public ConnectionRegistry registry;

    public PowerStateManager settings;

    public ReconnectBackoff backoff;

    public Context context;

    public BluetoothPermissions permissions;

    public BluetoothAdapter bluetoothAdapter;

    public BluetoothLeScanner bleScanner;

    public Job scanJob;

    public Job connectJob;

    /**
     * Time of the last scan start; startScan compares it with minScanIntervalMs to limit how often
     * scans start.
     */
    public long lastScanStartMillis;

    public long minScanIntervalMs;

    /**
     * Scan restarts scheduled since the last matching advertisement; onScanResult resets it to
     * zero, and scheduleScanRestart multiplies the base backoff by it.
     */
    public int restartAttempts;

    public ClientScanCallback scanCallback;

    /**
     * Set by startClient and cleared by stopClient; startScan returns early and onStateChanged
     * stops scanning while it is false.
     */
    public boolean running;

    /**
     * True from startScan's platform call until stopScan; volatile so that threads running scan
     * callbacks and tasks see the latest value.
     */
    public volatile boolean scanning;

    /**
     * Wall-clock time of the last advertisement that carried the service UUID.
     */
    public volatile long lastSeenMillis;

    /**
     * Whether scanning is wanted: updateScanState sets it and stopClient clears it.
     */
    public volatile boolean scanActive;

    /**
     * Returns true only when both toggles read true; if reading a toggle throws, that toggle
     * counts as on, so a missing metrics instance leaves the client enabled.
     */
    public static boolean isGattClientEnabled() {
        NetworkMetricsHolder q = NetworkMetrics.HOLDER;
        boolean clientEnabled;
        try { clientEnabled = (Boolean) q.instance().visibilityToggle.getValue(); } catch (Exception e) { clientEnabled = true; }
        if (!clientEnabled) return false;
        try { clientEnabled = (Boolean) q.instance().detailToggle.getValue(); } catch (Exception e) { clientEnabled = true; }
        return clientEnabled;
    }

    public final void onStateChanged(PowerProfile tfconfig) {
        Job deferred = scanJob;
        if (deferred != null) deferred.cancel(null);
        scanJob = null;
        // When the client is stopped or disabled, the scanner is stopped and no task is launched;
        // the profile task was already cancelled above.
        if (!running || !isGattClientEnabled()) { updateScanState(false); return; }
        // Continuous mode replaces the monitor task and starts scanning at once; otherwise the
        // monitor is dropped, a ProfileTask gets the profile, and scanning is not started here.
        if (tfconfig.scanConfig.continuous) {
            Job cj = connectJob;
            if (cj != null) cj.cancel(null);
            connectJob = Checks.launch(scope, null, null, new ScanMonitorTask(this, null, 1), 3);
            updateScanState(true);
        } else {
            Job cj2 = connectJob;
            if (cj2 != null) cj2.cancel(null);
            connectJob = null;
            scanJob = Checks.launch(scope, null, null, new ProfileTask(this, tfconfig, null, 7), 3);
        }
    }

    /**
     * Sends one scan result through a chain of early returns; a result that passes them all gets a
     * pending attempt recorded and a GATT connection started.
     */
    public final void onScanResult(ScanResult result) {
        final BluetoothDevice device = result.getDevice();
        int rssi = result.getRssi();
        String deviceAddress = device.getAddress();
        ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord == null) return;

        List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
        if (serviceUuids == null || serviceUuids.isEmpty()) return;

        // Only advertisements that list the service UUID go further, and the scan filter built in
        // startScan matches on the same UUID.
        boolean found = false;
        for (ParcelUuid uuid : serviceUuids) {
            if (Checks.areEqual(uuid.getUuid(), GattUuids.SERVICE_UUID)) {
                found = true;
                break;
            }
        }
        if (!found) return;

        // Any matching advertisement counts as a sign of life, so the restart backoff starts over.
        lastSeenMillis = System.currentTimeMillis();
        restartAttempts = 0;

        final byte[] serviceData = scanRecord.getServiceData(new ParcelUuid(GattUuids.SERVICE_UUID));
        String peerID;
        // Service data of 8 bytes or more is hex-encoded as a whole into the peer ID; shorter or
        // missing data leaves peerID null, and the already-connected check is then skipped.
        if (serviceData != null && serviceData.length >= 8) {
            peerID = EventLogEntry.toHex(serviceData);
        } else {
            peerID = null;
        }

        // A peer ID equal to the label of any existing connection means the peer is already
        // linked, possibly under another address, so not even its RSSI is recorded.
        if (peerID != null) {
            boolean alreadyConnected = false;
            Iterator iter = ((ConcurrentHashMap) registry.connectedDevices).values().iterator();
            while (iter.hasNext()) {
                ClientConnection cf = (ClientConnection) (Object) iter.next();
                if (Checks.areEqual(cf.label, peerID)) {
                    alreadyConnected = true;
                    break;
                }
            }
            if (alreadyConnected) return;
        }

        ((ConcurrentHashMap) registry.deviceRssi).put(deviceAddress, rssi);

        // Status updates to the metrics are best effort, and any exception is swallowed.
        try {
            NetworkMetrics metrics = NetworkMetrics.HOLDER.instance();
            metrics.updateStatus(new PeerStatus(device.getName(), deviceAddress, rssi, peerID));
        } catch (Exception e) {
            // no-op
        }

        int minRssi;
        // The RSSI floor rises with the power mode ordinal: -95, -85, -75, -65 for ordinals 0 to
        // 3. For example, a reading of -80 passes in mode 1 (floor -85) but is dropped in mode 2
        // (floor -75).
        int i = ((PowerProfile) settings.profile.getValue()).mode.ordinal();
        switch (i) {
            case 0: minRssi = -95; break;
            case 1: minRssi = -85; break;
            case 2: minRssi = -75; break;
            case 3: minRssi = -65; break;
            default: {
                Errors.noWhenBranchMatched();
                return;
            }
        }

        // A weak signal is reported to the metrics once more but is not connected.
        if (rssi < minRssi) {
            try {
                NetworkMetrics metrics = NetworkMetrics.HOLDER.instance();
                metrics.updateStatus(new PeerStatus(device.getName(), deviceAddress, rssi, peerID));
            } catch (Exception e) {
                // no-op
            }
            return;
        }

        if (((ConcurrentHashMap) registry.connectedDevices).containsKey(deviceAddress)) return;

        // A pending attempt that has not expired blocks a new one once it reaches 3 attempts or if
        // it was made within the last 5000 ms; an expired or absent record lets the result
        // through.
        ConnectionAttempt pending = (ConnectionAttempt) ((ConcurrentHashMap) registry.pendingConnections).get(deviceAddress);
        if (pending != null && !pending.isExpired()
                && (pending.attempts >= 3 || System.currentTimeMillis() - pending.lastAttempt <= 5000L)) return;

        // Check limits
        int maxConnections;
        int targetConnections;
        NetworkMetrics dm;
        // Limits come from the metrics depth and count settings when they exist; without a depth
        // setting the cap is 8, and without a count setting the target equals the cap.
        try { dm = NetworkMetrics.HOLDER.instance(); } catch (Exception e) { dm = null; }
        if (dm != null && dm.depthSetting != null) {
            maxConnections = ((Number) dm.depthSetting.getValue()).intValue();
        } else {
            ScanConfig debugConfig = ((PowerProfile) settings.profile.getValue()).scanConfig;
            maxConnections = 8;
        }
        targetConnections = (dm != null && dm.countSetting != null) ? ((Number) dm.countSetting.getValue()).intValue() : maxConnections;

        int totalConnections = ((ConcurrentHashMap) registry.connectedDevices).size();

        // Connections with the active flag set are counted, and the attempt is skipped once the
        // total reaches the cap or that count reaches the target.
        int serverConnections = 0;
        Iterator it = ((ConcurrentHashMap) registry.connectedDevices).values().iterator();
        while (it.hasNext()) {
            ClientConnection cf = (ClientConnection) (Object) it.next();
            if (cf.active) {
                serverConnections++;
            }
        }

        if (totalConnections >= maxConnections || serverConnections >= targetConnections) return;

        // add pending connection
        final ConnectionRegistry reg = registry;
        // The pending check is repeated while holding the map's lock, so two calls here for the
        // same address cannot both record an attempt.
        synchronized (reg.pendingConnections) {
            ConnectionAttempt pending2 = (ConnectionAttempt) ((ConcurrentHashMap) reg.pendingConnections).get(deviceAddress);
            boolean expired = pending2 != null && pending2.isExpired();
            if (pending2 != null && !expired
                    && !(pending2.attempts < 3 && System.currentTimeMillis() - pending2.lastAttempt > 5000L)) {
                Log.d(reg.tag, "Connection attempt already in progress for " + deviceAddress);
                return;
            }
            // The attempt count carries on from a record that has not expired and starts again at
            // 1 after expiry. For example, a live record with 2 attempts becomes 3, which then
            // blocks further attempts until it expires.
            int nextAttempts = (pending2 != null && !expired) ? pending2.attempts + 1 : 1;
            ConnectionAttempt attempt = new ConnectionAttempt();
            attempt.attempts = nextAttempts;
            attempt.lastAttempt = System.currentTimeMillis();
            ((ConcurrentHashMap) reg.pendingConnections).put(deviceAddress, attempt);
            Log.d(reg.tag, "Added pending connection for " + deviceAddress + " (attempts: " + nextAttempts + ")");
        }

        // The enabled state and permissions are checked again just before connecting; the pending
        // record stays in place even when this returns.
        if (!isGattClientEnabled() || !permissions.hasPermissions()) return;
        final String peerID2 = peerID;
        String deviceAddress2 = device.getAddress();
        // Each connection gets a fresh random UUID as its id, which goes to the callback along
        // with the address, RSSI, peer ID and device.
        String connectionId = UUID.randomUUID().toString();
        Log.d("BluetoothGattClientManager", "Connecting to bitchat device: " + deviceAddress2 + " (peerID: " + peerID2 + ")");
        GattClientCallback client = new GattClientCallback(this, deviceAddress2, connectionId, rssi, peerID2, device);
        try {
            // autoConnect is false and LE transport is forced; a null handle or an exception is
            // only logged, and the pending record is left as it is.
            BluetoothGatt gatt = device.connectGatt(context, false, client, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                Log.e("BluetoothGattClientManager", "connectGatt returned null for " + deviceAddress2);
            }
        } catch (Exception e) {
            Log.e("BluetoothGattClientManager", "Client: Exception connecting to " + deviceAddress2 + ": " + e.getMessage());
        }
    }

    public final void updateScanState(boolean shouldScan) {
        boolean clientEnabled = isGattClientEnabled();
        // scanActive stores the combined result, so it is false whenever the client is disabled,
        // even if shouldScan is true.
        scanActive = shouldScan && clientEnabled;
        if (shouldScan && clientEnabled) { startScan(); } else { stopScan(); }
    }

    public final void scheduleScanRestart(String reason, long baseBackoffMs) {
        restartAttempts++;
        // The delay grows linearly with restartAttempts and is capped at 30000 ms. For example, a
        // 2000 ms base gives 2000, 4000, 6000 ms and so on, reaching 30000 at the 15th attempt.
        long backoff = baseBackoffMs * restartAttempts;
        long cap = Math.min(backoff, 30_000L);
        Log.w("BluetoothGattClientManager", "Scheduling scan restart in " + cap + "ms (attempt " + restartAttempts + ", reason=" + reason + ")");
        Checks.launch(scope, null, null, new DelayedScanTask(cap, this, null, 0), 3);
    }

    public final boolean startClient() {
        // The disabled check comes before the running check, so a running client reports false
        // once it is disabled; when every check passes, running is set and ClientLifecycleTask
        // variant 0 is launched.
        if (!isGattClientEnabled()) { Log.i("BluetoothGattClientManager", "Client start skipped: BLE/GATT Client disabled in debug settings"); return false; }
        if (running) return true;
        if (!permissions.hasPermissions()) { Log.e("BluetoothGattClientManager", "Missing Bluetooth permissions"); return false; }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) { Log.e("BluetoothGattClientManager", "Bluetooth is not enabled"); return false; }
        if (bleScanner == null) { Log.e("BluetoothGattClientManager", "BLE scanner not available"); return false; }
        running = true;
        Checks.launch(scope, null, null, new ClientLifecycleTask(this, null, 0), 3);
        return true;
    }

    public final void startScan() {
        boolean clientEnabled = isGattClientEnabled();
        if (!permissions.hasPermissions() || bleScanner == null || !running || !clientEnabled) return;
        long now = System.currentTimeMillis();
        if (scanning) return;
        long elapsed = now - lastScanStartMillis;
        // A start too soon after the last one is put off. For example, with a 5000 ms interval and
        // 1200 ms elapsed, a DelayedScanTask is launched with 3800 ms and this call returns.
        if (elapsed < minScanIntervalMs) {
            long delayMs = minScanIntervalMs - elapsed;
            Log.d("BluetoothGattClientManager", "Scan rate limited: waiting " + delayMs + "ms before starting scan");
            Checks.launch(scope, null, null, new DelayedScanTask(delayMs, this, null, 1), 3);
            return;
        }
        List filters = CollectionUtils.listOf(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(GattUuids.SERVICE_UUID)).build());
        // A fresh callback is made for each scan, and stopScan later passes this same object to
        // the platform.
        scanCallback = new ClientScanCallback(this);
        try {
            // The start time and the scanning flag are set before the platform call, so a start
            // that throws still counts toward the rate limit while scanning is reset.
            lastScanStartMillis = now;
            scanning = true;
            bleScanner.startScan(filters, settings.buildScanSettings(), scanCallback);
            Log.i("BluetoothGattClientManager", "BLE scan started");
        } catch (Exception e) {
            ComposerUtils.logError("Exception starting scan: ", e.getMessage(), "BluetoothGattClientManager");
            scanning = false;
        }
    }

    public final void stopClient() {
        // Both tasks are cancelled first; if the client was not running, only the scanner is
        // stopped, otherwise running is cleared and ClientLifecycleTask variant 1 is launched.
        scanActive = false;
        Job deferred = scanJob;
        if (deferred != null) deferred.cancel(null);
        scanJob = null;
        Job cj = connectJob;
        if (cj != null) cj.cancel(null);
        connectJob = null;
        if (!running) { stopScan(); return; }
        running = false;
        Checks.launch(scope, null, null, new ClientLifecycleTask(this, null, 1), 3);
    }

    public final void stopScan() {
        // Nothing happens unless a scan is marked as running and the permissions and scanner are
        // available; scanning is cleared even when the platform call throws.
        if (!permissions.hasPermissions() || bleScanner == null || !scanning) return;
        try {
            ClientScanCallback callback = scanCallback;
            if (callback != null) {
                bleScanner.stopScan(callback);
                Log.i("BluetoothGattClientManager", "BLE scan stopped");
            }
        } catch (Exception e) {
            Log.w("BluetoothGattClientManager", "Error stopping scan: " + e.getMessage());
        }
        scanning = false;
        System.currentTimeMillis();
    }
}

package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/**
 * This device's GATT server: opened and closed by GattServerSetup on the scope, one start or stop at
 * a time (busy until the setup job releases it). Devices that connect are kept in the registry, and what they
 * write goes to the backoff.
 */
public final class GattServerManager {
    public final Context context;
    public final BluetoothManager bluetoothManager;
    public final BluetoothPermissions permissions;
    public final ConnectionRegistry registry;
    public final CoroutineScope scope;
    public volatile BluetoothGattServer gattServer;
    public volatile BluetoothGattCharacteristic serviceCharacteristic;
    public volatile boolean enabled = true;
    public volatile boolean busy;
    /** Where the packets devices write, their readiness and their loss are reported (the client's ReconnectBackoff). */
    public ReconnectBackoff backoff;

    public GattServerManager(Context context, BluetoothPermissions permissions, ConnectionRegistry registry, CoroutineScope scope) {
        this.context = context;
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.permissions = permissions;
        this.registry = registry;
        this.scope = scope;
    }

    /** Opens the server (GattServerSetup mode 1); false while a start or stop is still running. */
    public boolean start() {
        return run(1);
    }

    /** Closes the server (GattServerSetup mode 0). */
    public boolean stop() {
        return run(0);
    }

    private synchronized boolean run(int mode) {
        if (busy) {
            return false;
        }
        busy = true;
        GattServerSetup setup = new GattServerSetup(this, mode);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> setup.invoke((kotlin.coroutines.Continuation) c));
        return true;
    }

    /** Before a stop: the server is closed and its devices forgotten. */
    public void prepare() {
        BluetoothGattServer server = gattServer;
        gattServer = null;
        serviceCharacteristic = null;
        registry.serverDevices.clear();
        registry.publishLinks();
        if (server != null) {
            server.close();
        }
    }

    /** The start or stop is over. */
    public void release() {
        busy = false;
    }
}

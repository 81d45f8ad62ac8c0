package unnamed;

import android.bluetooth.BluetoothAdapter;

/** The BLE link: whether it runs, its broadcaster (a BroadcastManager) and its GATT server (a GattServerManager). */
public final class BluetoothConnectionManager {
    public boolean isActive;
    public Object broadcastManager;
    public Object gattServerManager;

    /** Whether the device has Bluetooth and it is switched on. */
    public static boolean isReady() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public ConnectionRegistry registry;

    /** Brings the link up: the GATT server opens on the scope (GattServerSetup), the broadcaster sends over the
     * registry's links, the link is active and the GATT client starts scanning. */
    public void start(android.content.Context context, kotlinx.coroutines.CoroutineScope scope) {
        registry = new ConnectionRegistry();
        GattServerManager server = new GattServerManager(context, new BluetoothPermissions(context), registry, scope);
        gattServerManager = server;
        BroadcastManager broadcasts = new BroadcastManager();
        broadcasts.connections = registry;
        broadcasts.broadcaster = new PacketBroadcaster();
        broadcasts.bluetoothManager = server.bluetoothManager;
        broadcastManager = broadcasts;
        BleClientManager scanner = new BleClientManager();
        scanner.scope = scope;
        scanner.registry = registry;
        scanner.settings = PowerStateManager.cache.getInstance(context);
        scanner.backoff = new ReconnectBackoff(registry);
        server.backoff = scanner.backoff;
        scanner.context = context;
        scanner.permissions = server.permissions;
        scanner.bluetoothAdapter = server.bluetoothManager.getAdapter();
        scanner.bleScanner = scanner.bluetoothAdapter.getBluetoothLeScanner();
        client = scanner;
        isActive = true;
        scanner.startClient();
        server.start();
        // The network settings (role toggles, connection limits) are collected for as long as the scope lives,
        // each change acting on this link (ScopedCollector).
        for (int index = 0; index < 4; index++) {
            Checks.launch(scope, null, null, new ActionSuspendLambda(NetworkMetrics.HOLDER.instance(), this, null, index), 3);
        }
    }

    /** The GATT client side: scans for mesh devices and connects to them. */
    public BleClientManager client;

    /** Takes the link down: the client stops scanning and drops its links, the GATT server closes. */
    public void stop() {
        isActive = false;
        client.stopClient();
        ((GattServerManager) gattServerManager).stop();
    }
}

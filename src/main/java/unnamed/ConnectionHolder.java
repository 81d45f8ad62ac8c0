package unnamed;

/** The mesh's hold on the BLE link: its connection manager, set once the link is built. */
public final class ConnectionHolder {
    public BluetoothConnectionManager connectionManager;
}

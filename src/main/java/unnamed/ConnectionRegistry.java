package unnamed;

import android.bluetooth.BluetoothDevice;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BLE links: client links by device address, devices connected to this GATT server, the last RSSI
 * and pending connection attempts per address, and the mesh peer id learned for each address.
 */
public final class ConnectionRegistry {
    public final String tag = "BluetoothConnectionTracker";
    public final Object lock = new Object();
    public final ConcurrentHashMap<String, ClientConnection> connectedDevices = new ConcurrentHashMap<>();
    /** The same map under the name the relay reads it by. */
    public final ConcurrentHashMap<String, ClientConnection> clientConnections = connectedDevices;
    public final CopyOnWriteArrayList<BluetoothDevice> serverDevices = new CopyOnWriteArrayList<>();
    public final ConcurrentHashMap<String, Integer> deviceRssi = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ConnectionAttempt> pendingConnections = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, String> peerIdsByAddress = new ConcurrentHashMap<>();

    /** A link is up: it replaces any earlier one for the address and ends the pending attempt. */
    public void register(String address, ClientConnection connection) {
        synchronized (lock) {
            connectedDevices.put(address, connection);
            pendingConnections.remove(address);
        }
        publishLinks();
    }

    /** A link is down: dropped, with its peer id, only while it is still the one the tag made. */
    public void unregister(String address, String tag) {
        synchronized (lock) {
            ClientConnection current = connectedDevices.get(address);
            if (current != null && Checks.areEqual(current.tag, tag)) {
                connectedDevices.remove(address);
                peerIdsByAddress.remove(address);
            }
        }
        publishLinks();
    }

    /** Tells the power manager (Signals.powerStream) whether any client or server link is up. */
    public void publishLinks() {
        Signals.powerStream.flow.tryEmit(!connectedDevices.isEmpty() || !serverDevices.isEmpty());
    }
}

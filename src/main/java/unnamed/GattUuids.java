package unnamed;

import java.util.UUID;

/** The mesh's GATT ids: the service the client scans for and the server publishes, its one data characteristic and the CCCD. */
public final class GattUuids {
    public static final UUID SERVICE_UUID = UUID.fromString("005eb96c-f0f3-42c9-98c3-d9723b1bcbd8");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("ae11d673-e00d-4d74-bffe-9a8d432a5b82");
    public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}

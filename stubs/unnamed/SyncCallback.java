package unnamed;

/** Stand-in for Compose animation's per-frame block of Animatable.runAnimation: copies the frame into the Animatable and clamps it to the bounds, ending the run when clamped.
 * Kind 1 is BasicTextField(String)'s onValueChange wrapper. */
public final class SyncCallback implements Action {
    public final int kind;
    public SyncState owner;
    public AnimationState animation;
    public FlowTracker tracker;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frame) {
        if (kind == 1) {
            return syncText((EditorValue) frame);
        }
        if (kind == 2) {
            return notifyConnected((byte[]) frame);
        }
        AnimationState state = (AnimationState) frame;
        owner.current.valueState.setValue(state.getValue());
        owner.current.velocity = Vectors.copy(state.velocity);
        owner.current.lastFrameTimeNanos = state.lastFrameTimeNanos;
        Object value = state.getValue();
        Object clamped = value;
        if (owner.upperBound != null && (Float) value > (Float) owner.upperBound) {
            clamped = owner.upperBound;
        } else if (owner.lowerBound != null && (Float) value < (Float) owner.lowerBound) {
            clamped = owner.lowerBound;
        }
        if (!clamped.equals(value)) {
            owner.current.valueState.setValue(clamped);
            animation.valueState.setValue(clamped);
            animation.isRunning = false;
            tracker.flag = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public Object first;
    public Object second;
    public Object third;

    /** Kind 1: keeps the new value in the state, and passes the text on only when it differs from the last text passed. */
    Object syncText(EditorValue value) {
        ((MutableState) second).setValue(value);
        MutableState lastText = (MutableState) third;
        boolean changed = !Checks.areEqual(lastText.getValue(), value.text);
        lastText.setValue(value.text);
        if (changed) {
            ((Action) first).invoke(value.text);
        }
        return kotlin.Unit.INSTANCE;
    }

    // Kind 15 (an observer registration's update callback): the lock, the update callback, the subscription holder.
    public Object captured0;
    public Object captured1;
    public Object captured2;

    // Kind 2 (the mesh's BLE send): the broadcast manager, the GATT server and its characteristic.
    public BroadcastManager manager;
    public android.bluetooth.BluetoothGattServer server;
    public android.bluetooth.BluetoothGattCharacteristic characteristic;

    /** Sends the frame on every link: a notification to each device connected to the GATT server, a write on each client link. */
    private Object notifyConnected(byte[] frame) {
        for (android.bluetooth.BluetoothDevice device : manager.bluetoothManager.getConnectedDevices(android.bluetooth.BluetoothProfile.GATT_SERVER)) {
            characteristic.setValue(frame);
            manager.notifyDevice(device, frame, server, characteristic);
        }
        for (ClientConnection connection : manager.connections.clientConnections.values()) {
            manager.writeToConnection(connection, frame);
        }
        return kotlin.Unit.INSTANCE;
    }
}

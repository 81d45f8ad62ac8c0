// Stands in for a Compose holder that swaps its slot for a fresh one (DispatchTask case 10).
package unnamed;

public final class SlotSwitcher {
    public SlotState slot;
    public Producer slotFactory;
    public float progress;
}

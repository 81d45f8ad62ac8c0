// Stands in for the element type of the channel polled by DispatchTask case 16 (type only).
package unnamed;

public interface ReceivedItem {
}

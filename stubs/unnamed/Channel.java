// Stands in for kotlinx's Channel on its tryReceive side (Closed when nothing can be had).
package unnamed;

public interface Channel {
    Object tryReceive();
}

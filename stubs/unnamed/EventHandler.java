package unnamed;
// Stands in for a Compose event handler: told of each event with the current value.
public interface EventHandler {
    void handle(Object current, Object event);
}

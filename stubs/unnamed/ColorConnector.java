// Stands in for Compose graphics' Connector: a source and destination space.
package unnamed;

public class ColorConnector {
    public ColorSpec source;
    public ColorSpec destination;

    public ColorConnector(ColorSpec source, ColorSpec destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
    }
}

// Stands in for Compose graphics' Connector: a source and destination space and the render intent.
package unnamed;

public class ColorConnector {
    public ColorSpec source;
    public ColorSpec destination;
    public final int renderIntent;

    public ColorConnector(ColorSpec source, ColorSpec destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }
}

// Stands in for Compose graphics' identity Connector.
package unnamed;

public final class IdentityConnector extends ColorConnector {
    public IdentityConnector(ColorSpec source, ColorSpec destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}

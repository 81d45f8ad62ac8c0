// Stands in for Compose graphics' RGB-to-RGB Connector: one 3x3 transform.
package unnamed;

public final class RgbConnectorImpl extends ColorConnector {
    public float[] transform;

    public RgbConnectorImpl(RgbSpace source, RgbSpace destination, RgbSpace mapped, float[] transform) {
        super(source, destination, 0);
        this.transform = transform;
    }
}

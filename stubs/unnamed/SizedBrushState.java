// Stands in for Compose UI's ShaderBrush size state: the size and the source of the shader.
package unnamed;

public final class SizedBrushState {
    public ObservableValue size;
    public FontLoadListener source;
}

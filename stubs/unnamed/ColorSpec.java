// Stands in for Compose graphics' ColorSpace: its name and packed colour model.
package unnamed;

public abstract class ColorSpec {
    public final String name;
    public final long model;

    protected ColorSpec(String name, long model, int id) {
        this.name = name;
        this.model = model;
    }
}

// Stands in for Compose graphics' ColorSpace: its name, packed colour model and id.
package unnamed;

public abstract class ColorSpec {
    public final String name;
    public final long model;
    public final int id;

    protected ColorSpec(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }
}

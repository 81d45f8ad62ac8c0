// Stands in for Compose Material's ColorScheme (its primary colour here).
package unnamed;

public class PaletteValue {
    public long primary;

    public PaletteValue(long primary) {
        this.primary = primary;
    }
}

// Stands in for Compose text's FontStyle.
package unnamed;

public class FontStyleValue {
    public int value;
}

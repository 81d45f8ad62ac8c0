// Stands in for Compose text's TextDecoration.
package unnamed;

public class TextDecorationValue {
    public int mask;
}

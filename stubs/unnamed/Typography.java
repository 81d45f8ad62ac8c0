// Stands in for Compose Material's Typography (the title style here).
package unnamed;

public class Typography {
    public TextStyleValue titleStyle;

    public Typography(TextStyleValue titleStyle) {
        this.titleStyle = titleStyle;
    }
}

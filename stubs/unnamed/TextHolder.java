// Stands in for Compose text's AnnotatedString: the text and its span styles.
package unnamed;

public class TextHolder {
    public String text;
    public java.util.List spanStyles;

    public TextHolder(String text, java.util.List spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }
}

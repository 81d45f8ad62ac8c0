package unnamed;

/** Stand-in for Compose's AnnotatedString: its text, compared by value. */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedText && text.equals(((AnnotatedText) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}

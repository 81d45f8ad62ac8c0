package unnamed;

/** Stand-in for Compose's TextFieldValue: text and packed selection range, compared by value. */
public final class TextValue {
    public final AnnotatedText annotatedText;
    public final long selection;

    public TextValue(String text, long selection) {
        this.annotatedText = new AnnotatedText(text);
        this.selection = selection;
    }

    /**
     * Compares text and selection only; Compose's TextFieldValue also compares the composition
     * range.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TextValue && selection == ((TextValue) other).selection
                && annotatedText.equals(((TextValue) other).annotatedText);
    }

    @Override
    public int hashCode() {
        return annotatedText.hashCode() * 31 + Long.hashCode(selection);
    }
}

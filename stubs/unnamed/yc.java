package unnamed;

/** Stand-in for Compose text's AnnotatedString: plain text. */
public final class yc {
    public final String text;

    public yc(String text) {
        this.text = text;
    }
}

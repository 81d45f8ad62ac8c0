package unnamed;

public abstract class TextConstants {
    public static final String separator = StringUtils2.makeSeparator();
    /**
     * Relies on separator being initialised first, which its earlier declaration ensures.
     */
    public static final String doubleSeparator = new StringBuilder().append(separator).append('\n').append(separator).toString();
}

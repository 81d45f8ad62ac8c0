package unnamed;

/** Stand-in for Compose foundation's sample texts for min-lines: one line and two lines. */
public final class StringBuilder2 {
    public static final String separator = "HHHHHHHHHH";
    public static final String doubleSeparator = separator + "\n" + separator;
}

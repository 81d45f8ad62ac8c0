package unnamed;

/** Stand-in for the shared default style value. */
public final class j50 {
    public static final qa0 a = new qa0();
}

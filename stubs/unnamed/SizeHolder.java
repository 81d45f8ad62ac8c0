package unnamed;

/** Stand-in for Kotlin's Ref.IntRef. */
public final class SizeHolder {
    public int value;
}

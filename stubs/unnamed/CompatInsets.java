package unnamed;

/** Stand-in for androidx.core's WindowInsetsCompat: the compat host an Impl level belongs to. */
public class CompatInsets {
}

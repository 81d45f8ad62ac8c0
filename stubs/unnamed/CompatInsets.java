package unnamed;

/** Stand-in for androidx.core's WindowInsetsCompat (also met as eg2): the compat host an Impl level belongs to. */
public class CompatInsets {
}

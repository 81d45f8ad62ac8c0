package unnamed;

/** Stand-in for the type of a Compose library's shared default style value (StyleDefaults.DEFAULT). */
public class StyleValue {
}

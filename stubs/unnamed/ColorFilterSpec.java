package unnamed;

/** Stand-in for Compose UI's ColorFilter. */
public interface ColorFilterSpec {
}

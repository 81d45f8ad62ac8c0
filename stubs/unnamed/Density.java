package unnamed;

/** Stand-in for Compose UI's Density: pixels per dp. */
public interface Density {
    float density();
}

package unnamed;

/** Stand-in for Compose UI's Density: b() is the density, m() the font scale. */
public interface DensityInfo {
    float b();

    float m();
}

package unnamed;

/** Stand-in for Compose UI's Density: the density and the font scale. */
public interface DensityInfo {
    float density();

    float fontScale();
}

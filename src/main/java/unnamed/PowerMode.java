package unnamed;

/** How hard the mesh may use the radio, from the most aggressive (0) to the most frugal (3). */
public enum PowerMode {
    PERFORMANCE, BALANCED, POWER_SAVER, ULTRA_LOW_POWER
}

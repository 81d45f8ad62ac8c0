package unnamed;

/** A feature a holder or a progress value refers to. */
public interface Feature {
}

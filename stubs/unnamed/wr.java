package unnamed;

/** Stand-in for a Compose composable lambda type (the content of ug0.a): d composes it. */
public interface wr {
    /** The composable's invoke: composes it with the changed flags. */
    void d(int changed, Composer composer);
}

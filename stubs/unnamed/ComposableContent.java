package unnamed;

/** Stand-in for a Compose composable lambda type (the content of ButtonComposable.compose): compose composes it. */
public interface ComposableContent {
    /** The composable's invoke: composes it with the changed flags. */
    void compose(int changed, Composer composer);
}

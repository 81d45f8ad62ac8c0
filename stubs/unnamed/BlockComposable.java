package unnamed;

/** Stand-in for a Compose composable object called with a block, the composer and its flags. */
public class BlockComposable {
    public void compose(Producer block, Composer composer, int changed) {
        composer.record("BlockComposable", this, block, changed);
    }
}

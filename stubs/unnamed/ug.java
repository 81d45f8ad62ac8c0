package unnamed;

/** Stand-in for a Compose composable object called with a block, the composer and its flags. */
public class ug {
    public void b(Producer block, Composer composer, int changed) {
        composer.record("ug", this, block, changed);
    }
}

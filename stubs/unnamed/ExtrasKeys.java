// Stands in for AndroidX lifecycle's CreationExtras.Empty.
package unnamed;

public final class ExtrasKeys {
    public static final CreationExtras EMPTY = new CreationExtras();
}

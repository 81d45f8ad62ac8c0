// Stands in for AndroidX lifecycle's AndroidViewModelFactory.APPLICATION_KEY.
package unnamed;

public final class ViewModelKeys {
    public static final KeyHolder APPLICATION = new KeyHolder(4);
}

// Stands in for a shrunk library holder whose value a getter lambda reads.
package unnamed;

public class ValueHolder {
    public Object value;

    /** Compose's Adaptation.Bradford: the cone response matrix (column-major) is the value. */
    public static final ValueHolder DEFAULT = new ValueHolder(new float[] {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    /** ViewModelProvider.VIEW_MODEL_KEY. */
    public static final KeyHolder KEY = new KeyHolder(0);

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** ViewModelProvider(store, factory, extras): the value is the provider's loader. */
    public ValueHolder(ViewModelStore store, SavedStateFactory factory, CreationExtras extras) {
        this.value = new ViewModelLoader(store, factory, extras);
    }

    public int mode;
}

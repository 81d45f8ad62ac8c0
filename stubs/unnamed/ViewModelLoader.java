// Stands in for AndroidX lifecycle's ViewModelProvider: the store's model under a key, made by the factory when absent.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelLoader {
    private final ViewModelStore store;
    private final SavedStateFactory factory;
    private final CreationExtras extras;

    public ViewModelLoader(ViewModelStore store, SavedStateFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object getViewModel(KClass modelClass, String key) {
        Object model = store.map.get(key);
        if (JvmClassMappingKt.getJavaClass(modelClass).isInstance(model)) {
            return model;
        }
        MutableExtras e = new MutableExtras(extras);
        e.map.put(ValueHolder.KEY, key);
        model = factory.create(modelClass, e);
        store.map.put(key, model);
        return model;
    }
}

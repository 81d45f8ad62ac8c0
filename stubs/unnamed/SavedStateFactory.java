// Stands in for AndroidX lifecycle's factory of SavedStateHandlesVM.
package unnamed;

public final class SavedStateFactory {
    public Object create(kotlin.reflect.KClass modelClass, CreationExtras extras) {
        return new SavedStateHandlesVM();
    }
}

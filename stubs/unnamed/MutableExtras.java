// Stands in for AndroidX lifecycle's MutableCreationExtras: a copy of the initial extras that can be added to.
package unnamed;

public final class MutableExtras extends CreationExtras {
    public MutableExtras(CreationExtras initial) {
        map.putAll(initial.map);
    }
}

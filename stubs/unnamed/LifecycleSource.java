package unnamed;

/** Stand-in for androidx.lifecycle's LifecycleOwner under its renamed name (type only). */
public interface LifecycleSource {
}

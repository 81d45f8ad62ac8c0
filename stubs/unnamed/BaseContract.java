package unnamed;

/** Stand-in for a library contract interface: the members a merged class overrides. */
public interface BaseContract {
    boolean isSupported();

    Object collect(kotlinx.coroutines.flow.FlowCollector<Object> collector, Resumable continuation);

    void logCompressed();

    void onResult(int resultCode, Object data);
}

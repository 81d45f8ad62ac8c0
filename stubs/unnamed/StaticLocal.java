package unnamed;

/** Stand-in for Compose runtime's staticCompositionLocalOf result: a CompositionLocal whose default is made on first read. */
public class StaticLocal extends BaseStateHolder {
    public StaticLocal(Producer defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedEntry buildRequest(Object value) {
        ProvidedEntry entry = new ProvidedEntry();
        entry.rawValue = value;
        return entry;
    }
}

package unnamed;

/** Stand-in for Tink's KeySerializer as shrunk here: the key class it serializes. */
public final class KeyManagerTemplate {
    public Class managerClass;
}

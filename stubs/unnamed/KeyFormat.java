package unnamed;

/** Stand-in for Tink's ParametersParser as shrunk here: the type URL it parses. */
public final class KeyFormat {
    public TypeUrl typeUrl;
}

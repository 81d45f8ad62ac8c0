package unnamed;

/** Stand-in for Tink's ParametersSerializer as shrunk here: the parameters class it serializes. */
public final class ParametersTemplate {
    public Class parametersClass;
}

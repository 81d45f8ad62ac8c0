package unnamed;

/** Stand-in for the shared default of Contract. */
public final class ContractDefaults {
    public static final ContractDefaults INSTANCE = new ContractDefaults();
}

/*
 * Combines BaseContract and ExtraContract and exposes ContractDefaults.INSTANCE as the shared
 * DEFAULT.
 */
package unnamed;

public interface Contract extends BaseContract, ExtraContract {

    ContractDefaults DEFAULT = ContractDefaults.INSTANCE;
}

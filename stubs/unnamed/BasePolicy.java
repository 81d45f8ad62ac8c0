package unnamed;

/** Stand-in for a Compose UI measure-policy base type. */
public abstract class BasePolicy {
}

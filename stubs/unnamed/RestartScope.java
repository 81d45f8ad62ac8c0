package unnamed;

/** Stand-in for Compose runtime's RecomposeScope: the block that composes its group again. */
public final class RestartScope {
    public kotlin.jvm.functions.Function2 block;
}

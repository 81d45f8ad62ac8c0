package unnamed;

/** Stand-in for kotlin.jvm.internal.FunctionWithAllInvokes as a marker. */
public interface FunctionWithAllInvokes {
}

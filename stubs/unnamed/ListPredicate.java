package unnamed;

/** Stand-in for Kotlin's Function1 as a list predicate (shared with issue 3). */
public interface ListPredicate extends kotlin.jvm.functions.Function1 {
}

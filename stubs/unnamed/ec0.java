package unnamed;

/** Stand-in for Kotlin's Function2 under its renamed name (shared with issue 3). */
public interface ec0 extends kotlin.jvm.functions.Function2 {
}

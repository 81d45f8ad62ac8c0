package unnamed;

/** Stand-in for kotlin.reflect.KFunction as a marker. */
public interface KFunction {
}

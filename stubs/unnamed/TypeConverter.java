package unnamed;

/** Stand-in for Compose animation's TwoWayConverter: value to vector and back. */
public final class TypeConverter {
    public final kotlin.jvm.functions.Function1 toVector;
    public final kotlin.jvm.functions.Function1 fromVector;

    public TypeConverter(kotlin.jvm.functions.Function1 toVector, kotlin.jvm.functions.Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}

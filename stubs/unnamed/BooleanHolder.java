package unnamed;
// Stands in for kotlin.jvm.internal.Ref.BooleanRef.
public final class BooleanHolder {
    public boolean value;
}

package unnamed;

/** Stand-in for kotlin.jvm.internal.Reflection's factory (kotlin-reflect absent). */
public final class ReflectionHolder {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();
}

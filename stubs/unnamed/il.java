package unnamed;

/** Stand-in for kotlin.jvm.internal.CallableReference.NO_RECEIVER. */
public final class il {
    public static final Object d = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
}

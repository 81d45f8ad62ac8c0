package unnamed;

/** Stand-in for Tink's internal Util.toBytesFromPrintableAscii, handing on to Tink's. */
public final class TypeUrls {
    public static TypeUrl of(String typeUrl) {
        return new TypeUrl(com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii(typeUrl));
    }
}

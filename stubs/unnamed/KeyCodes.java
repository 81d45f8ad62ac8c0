// Stands in for Compose UI's Key(nativeKeyCode).
package unnamed;

public final class KeyCodes {
    public static long toKey(int keyCode) {
        return (long) keyCode << 32;
    }
}

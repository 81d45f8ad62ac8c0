/*
 * Provides one shared NicknameScreen object that callers use directly.
 */
package unnamed;

public final class NicknameScreen extends Screen {
    public static final NicknameScreen INSTANCE = new NicknameScreen();
}

package unnamed;

/** Stand-in for Compose foundation's KeyboardOptions: keyboard type and IME action (0 = default, which a single line makes Done (7)). */
public final class KeyboardConfig {
    public static final KeyboardConfig DEFAULT = new KeyboardConfig(0, 0);
    public final int keyboardType;
    public final int imeAction;

    public KeyboardConfig(int keyboardType, int imeAction) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    /** toImeOptions(singleLine). */
    public ImeConfig toImeConfig(boolean singleLine) {
        return new ImeConfig(singleLine, keyboardType == 0 ? 1 : keyboardType, imeAction == 0 ? (singleLine ? 7 : 1) : imeAction);
    }
}

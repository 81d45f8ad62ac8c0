package unnamed;

/** Stand-in for Compose text's ImeOptions: single line, keyboard type and IME action. */
public final class ImeConfig {
    public final boolean singleLine;
    public final int keyboardType;
    public final int imeAction;

    public ImeConfig(boolean singleLine, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    @Override
    public String toString() {
        return "ImeOptions(singleLine=" + singleLine + ", keyboardType=" + keyboardType + ", imeAction=" + imeAction + ")";
    }
}

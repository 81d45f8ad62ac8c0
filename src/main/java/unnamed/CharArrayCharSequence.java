/*
 * Presents a char array as a CharSequence: charAt, length and subSequence read chars directly,
 * while toString builds a String once and reuses it.
 */
package unnamed;

public final class CharArrayCharSequence implements CharSequence {
    public char[] chars;
    public String cached;

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return new String(this.chars, start, end - start);
    }

    @Override
    public final String toString() {
        // A String built earlier is returned even if chars changed since.
        String str = this.cached;
        if (str != null) {
            return str;
        }
        String created = new String(this.chars);
        this.cached = created;
        return created;
    }

    public CharArrayCharSequence() {
    }
}

/*
 * Adapts a StringBuilder to the Writer API so that everything written lands in the builder. Writes
 * are not buffered. The builder is owned by the caller and can be read at any time.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public final class StringBuilderWriter extends Writer {
    /**
     * One wrapper shared by every char-array write, pointed at the caller's array on each call.
     */
    public final CharArrayCharSequence charBuffer;
    public final StringBuilder builder;

    public StringBuilderWriter(StringBuilder builder) {
        super();
        this.charBuffer = new CharArrayCharSequence();
        this.builder = builder;
    }

    @Override // java.io.Writer, java.io.Closeable
    public final void close() throws IOException {
        StringBuilder sb = this.builder;
        // StringBuilder implements neither Closeable nor Flushable, so close and flush leave the
        // builder untouched.
        if ((Object) sb instanceof Closeable) {
            ((Closeable) (Object) sb).close();
        }
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() throws IOException {
        StringBuilder sb = this.builder;
        if ((Object) sb instanceof Flushable) {
            ((Flushable) (Object) sb).flush();
        }
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int i, int i2) throws IOException {
        // Clearing cached after swapping the array stops the wrapper from serving text from an
        // earlier call.
        this.charBuffer.chars = chars;
        CharArrayCharSequence charArrayCharSequence = this.charBuffer;
        charArrayCharSequence.cached = null;
        // Writer passes offset and length, but StringBuilder wants start and end. For offset 2 and
        // length 3, chars 2 to 4 are appended.
        this.builder.append(charArrayCharSequence, i, i + i2);
    }

    @Override // java.io.Writer
    public final Writer append(CharSequence charSequence) throws IOException {
        this.builder.append(charSequence);
        return this;
    }

    @Override // java.io.Writer
    public final void write(String str, int i, int i2) throws IOException {
        str.getClass();
        this.builder.append((CharSequence) str, i, i + i2);
    }

    @Override // java.io.Writer
    public final void write(int i) throws IOException {
        // Only the low 16 bits of the int are kept as the char.
        this.builder.append((char) i);
    }

    @Override // java.io.Writer
    public final Writer append(CharSequence charSequence, int i, int i2) throws IOException {
        // Here the bounds are already start and end, unlike the write methods, so they pass
        // through unchanged.
        this.builder.append(charSequence, i, i2);
        return this;
    }
}

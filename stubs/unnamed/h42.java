package unnamed;

/** Stand-in for Compose text's TextLayoutResult: input, paragraph and packed size. */
public final class h42 {
    public final g42 a;
    public final g11 b;
    public final long c;

    public h42(g42 input, g11 paragraph, long size) {
        a = input;
        b = paragraph;
        c = size;
    }
}

package unnamed;

/** Stand-in for Compose text's TextLayoutResult: input, paragraph and packed size. */
public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;
    public final MultiParagraph multiParagraph;
    public final long size;

    public TextLayoutResult(TextLayoutInput input, MultiParagraph paragraph, long size) {
        layoutInput = input;
        multiParagraph = paragraph;
        this.size = size;
    }
}

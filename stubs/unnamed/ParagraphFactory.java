package unnamed;

/** Stand-in for Compose text's paragraph measuring (Paragraph(...)), through the stand-in MultiParagraph. */
public final class ParagraphFactory {
    public static MultiParagraph measure(String text, TextStyleValue style, long constraints, DensityInfo density, FontResolver resolver, int maxLines, int mask) {
        return new MultiParagraph(new MultiParagraphIntrinsics(new AnnotatedText(text), style, kotlin.collections.CollectionsKt.emptyList(), density, resolver), constraints, maxLines, 1);
    }
}

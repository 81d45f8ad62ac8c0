package unnamed;
// Stands in for Compose text's TextLayoutResult (a type only here: no text is laid out).
public final class TextLayout {
}

package unnamed;

/** Stand-in for Compose text's VisualTransformation; NONE shows the text as it is. */
public interface TextTransformation {
    TextTransformation NONE = text -> text;

    String filter(String text);
}

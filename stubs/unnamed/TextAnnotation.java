package unnamed;

/** Stand-in for Compose text's AnnotatedString.Annotation marker. */
public interface TextAnnotation {
}

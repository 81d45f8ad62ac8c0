/*
 * Wraps one verbatim string as a text annotation compared by value: two instances are equal, and
 * hash alike, exactly when their verbatim strings are equal.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TextAnnotation {
  public String verbatim;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof VerbatimTtsAnnotation)) return false;
    return verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim);
  }

  @Override
  public final int hashCode() {
    return verbatim.hashCode();
  }

  @Override
  public final String toString() {
    return "VerbatimTtsAnnotation(verbatim=" + verbatim + ")";
  }
}

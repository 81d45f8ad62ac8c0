// Stands in for Compose text's AnnotatedString.Range.
package unnamed;

public class Range {
    public Object item;
    public int start;
    public int end;

    public Range(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}

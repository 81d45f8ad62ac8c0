// Stands in for a closeable the text toolbar releases when no action mode starts.
package unnamed;

public interface AggregatedResource {
    void close();
}

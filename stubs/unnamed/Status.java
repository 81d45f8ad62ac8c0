// Stands in for a library status enum.
package unnamed;

public enum Status {
    INITIAL, ACTIVE, CLOSED
}

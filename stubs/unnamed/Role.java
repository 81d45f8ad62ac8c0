// Stands in for Compose UI's Role as a clickable parameter (type only).
package unnamed;

public interface Role {
}

// Stands in for Compose UI's the state a content-size modifier reads (a type only here).
package unnamed;

public interface ComposeState {
}

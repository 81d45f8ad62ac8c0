// Stands in for a Compose draw node that DispatchTask case 0 invalidates.
package unnamed;

public class StateHolder extends UiNode {
}

// Stands in for Compose UI's node setter type (node, value) -> Unit, as ComposeUiNode's setters are typed.
package unnamed;

public interface KeyHashSetter extends BiCallback {
}

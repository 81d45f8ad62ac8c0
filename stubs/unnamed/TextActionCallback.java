// Stands in for Compose UI's TextActionModeCallback: the menu items of the text toolbar (type only).
package unnamed;

public interface TextActionCallback {
}

// Stands in for Compose UI's TextInputServiceAndroid.TextInputCommand, in its order.
package unnamed;

public enum ImeRequest {
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}

package unnamed;
// Stands in for Compose foundation's key-command block (kind 16): runs the command on the selection editor.
public final class KeyCommandAction implements Action {
    public KeyCommand command;
    public TextKeyHandler handler;
    public BooleanHolder consumed;

    public KeyCommandAction(int kind) {
    }

    @Override
    public Object invoke(Object editor) {
        command.apply.invoke(editor);
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

/** Stand-in for a Wear modal's configuration: the intent action that opens it and its title. */
public final class ModalConfig {
    public final String action;
    public final String title;

    public ModalConfig(String action, String title) {
        this.action = action;
        this.title = title;
    }
}

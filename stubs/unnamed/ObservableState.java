package unnamed;

/** Stand-in for Compose's MutableState as read here: a State (shared with issue 5). */
public interface ObservableState extends State {
}

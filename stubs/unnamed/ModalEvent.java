package unnamed;

/** Stand-in for the click event that asks for a modal. */
public final class ModalEvent {
}

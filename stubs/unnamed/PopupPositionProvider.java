package unnamed;

/** Stand-in for Compose UI's LayoutCoordinates as the popup reads them: getProvider() is the parent coordinates. */
public interface PopupPositionProvider {
    PopupPositionProvider getProvider();
}

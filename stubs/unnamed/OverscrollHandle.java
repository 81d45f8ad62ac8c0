package unnamed;

/** Stand-in for a pager's overscroll/fling handle (only its presence is read). */
public interface OverscrollHandle {
}

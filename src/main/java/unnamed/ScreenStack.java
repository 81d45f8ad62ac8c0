/*
 * Pairs the shown screen with the screens under it, equal when both parts are equal.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** The screen shown and the ones under it, oldest first. */
public final class ScreenStack {
    public final Screen current;
    public final List<Screen> backStack;

    public ScreenStack(Screen current, List<Screen> backStack) {
        this.current = current;
        this.backStack = backStack;
    }

    @Override
    public boolean equals(Object o) {
        // Needs a non-null current; Screen keeps Object.equals, so screens match by identity,
        // which for singletons like PeopleScreen means the same screen.
        return o instanceof ScreenStack && current.equals(((ScreenStack) o).current) && backStack.equals(((ScreenStack) o).backStack);
    }

    @Override
    public int hashCode() {
        return Objects.hash(current, backStack);
    }

    @Override
    public String toString() {
        return "ScreenStack(" + current + " over " + backStack + ")";
    }
}

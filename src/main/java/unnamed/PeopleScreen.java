/*
 * The people screen as one shared instance, named PeopleScreen by Screen.toString.
 */
package unnamed;

public final class PeopleScreen extends Screen {
    public static final PeopleScreen INSTANCE = new PeopleScreen();
}

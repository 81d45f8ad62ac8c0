/*
 * Mutable holder for one HashMap reference, null until assigned.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {

    public HashMap map;
}

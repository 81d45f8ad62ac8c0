package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's Composer: records what composable calls emit, in order. */
public class Composer {
    public final List<Object[]> emitted = new ArrayList<>();

    public void record(Object... node) {
        emitted.add(node);
    }
}

package unnamed;
// Stands in for Compose foundation's items(list) content-type lambda.

import java.util.List;

/** Stand-in for Compose foundation's items(list) content-type lambda (kind 0): null, one type for every entry. */
public final class ProxyLevel implements Action {
    public List items;

    public ProxyLevel(int kind) {
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}

package unnamed;
// Stands in for Compose foundation's items(list, key) lambdas.

import java.util.List;

/** Stand-in for Compose foundation's items(list, key) lambdas (kind 1): the key of index i is keyFunction(items[i]). */
public final class ItemKeyLambda implements Action {
    public Action keyFunction;
    public List items;

    public ItemKeyLambda(int kind) {
    }

    @Override
    public Object invoke(Object index) {
        return keyFunction.invoke(items.get((Integer) index));
    }
}

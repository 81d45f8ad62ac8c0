package unnamed;

/** Stand-in for Compose foundation's lazy-list item lambdas, by kind: 2 is LazyListScope.item's (scope, index) content, which runs
 * the item's content in the item scope. */
public final class ContentCallback implements ComposeLambda4 {
    public kotlin.jvm.functions.Function3 content;

    public ContentCallback(int kind) {
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return content.invoke(scope, composer, ((Integer) changed) & 14);
    }
}

package unnamed;

/** Stand-in for Compose's Modifier element folding: foldIn (accept) and all/any (evaluateAsBoolean). */
public interface Expression {
    Object accept(BiCallback operation, Object initial);

    boolean evaluateAsBoolean(Action predicate);
}

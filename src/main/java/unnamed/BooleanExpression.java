package unnamed;

public interface BooleanExpression extends Expression {
    @Override
    default Object accept(CharSequenceMatcher charSequenceMatcher, Object obj) {
        return charSequenceMatcher.match(obj, this);
    }

    @Override
    default boolean evaluateAsBoolean(Action action) {
        // The action must return a Boolean; any other type fails the cast.
        return ((Boolean) action.invoke(this)).booleanValue();
    }
}

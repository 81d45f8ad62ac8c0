/*
 * An Expression whose visitor and boolean evaluation both delegate to the callback they are given.
 */
package unnamed;

public interface BooleanExpression extends Expression {
    @Override
    default Object accept(BiCallback charSequenceMatcher, Object obj) {
        return charSequenceMatcher.invoke(obj, this);
    }

    @Override
    default boolean evaluateAsBoolean(Action action) {
        // If the action returns anything but a Boolean, the cast throws ClassCastException.
        return ((Boolean) action.invoke(this)).booleanValue();
    }
}

/*
 * A continuation that also reports a fixed size given at construction. toString renders a
 * lambda-style description when there is no completion, and otherwise defers to the superclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SizedEvent extends AnnounceContinuation implements Sized {
    public final int size;

    public SizedEvent(int size, Continuation completion) {
        super(completion);
        this.size = size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            ReflectionHolder.factory.getClass();
            return LambdaStrings.render(this);
        }
        return super.toString();
    }
}

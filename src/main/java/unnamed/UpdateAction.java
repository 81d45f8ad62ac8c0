/*
 * Runs one composition step: it checks that changed is an Integer, then composes target with state
 * and the composer.
 */
package unnamed;

import kotlin.Unit;

public final class UpdateAction implements BiCallback {
    public final int kind;
    public BlockComposable target;
    public Producer state;

    public UpdateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches do the same thing, so every kind gives the same result.
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                this.target.compose(this.state, (Composer) composer, ComposeHelpers.updateChangedFlags(7));
                break;
            default:
                ((Integer) changed).getClass();
                this.target.compose(this.state, (Composer) composer, ComposeHelpers.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Stands in for Compose foundation's "emit the cancel of a pending interaction" coroutine (kind 0): the interaction goes back to the node's source.
public final class InteractionBlock extends SizedEvent implements BiCallback {
    public final InteractionNode node;
    public final Interaction interaction;
    public final int kind;

    public InteractionBlock(InteractionNode node, Interaction interaction, Continuation completion, int kind) {
        super(2, completion);
        this.node = node;
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InteractionBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new InteractionBlock(node, interaction, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        node.interactionSource.tryEmit(interaction);
        return Unit.INSTANCE;
    }
}

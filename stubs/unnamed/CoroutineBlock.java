package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Stands in for Compose foundation's press coroutine (kind 21): the gesture handler gets the node's press position.
public final class CoroutineBlock extends SizedEvent implements BiCallback {
    public final GestureNode node;
    public final GestureHandler handler;
    public final PositionTask task;
    public final int kind;

    public CoroutineBlock(GestureNode node, GestureHandler handler, PositionTask task, Continuation completion, int kind) {
        super(2, completion);
        this.node = node;
        this.handler = handler;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CoroutineBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CoroutineBlock(node, handler, task, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        handler.onPress(task.node, task.position);
        return Unit.INSTANCE;
    }
}

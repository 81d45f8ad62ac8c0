package unnamed;
// Stands in for Compose foundation's launched drag-stop block.

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stand-in for Compose foundation's launched drag-stop block: runs the node's onDragStopped with the velocity. */
public final class DragStoppedBlock extends SizedEvent implements BiCallback {
    public final ScrollableNode node;
    public final long velocity;
    public final int kind;

    public DragStoppedBlock(ScrollableNode node, long velocity, Continuation completion, int kind) {
        super(2, completion);
        this.node = node;
        this.velocity = velocity;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DragStoppedBlock(node, velocity, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DragStoppedBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        node.onDragStopped(velocity);
        return Unit.INSTANCE;
    }
}

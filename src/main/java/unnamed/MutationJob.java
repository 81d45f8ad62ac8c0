/*
 * A coroutine body with four variants, chosen by classId, each acting once on a MutationHost.
 * Variant 0 clears isActive, 1 calls begin, 2 calls process with the current isActive, and any
 * other value calls finish. invoke builds a fresh job of the matching variant around the given
 * continuation and runs it at once. One instance can therefore start the same host action many
 * times, each with its own continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MutationJob extends SizedEvent implements Action {
    public final int classId;
    public final MutationHost host;

    public MutationJob(MutationHost mutationHost, Continuation continuation, int i) {
        super(1, continuation);
        this.classId = i;
        this.host = mutationHost;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        MutationHost mutationHost = this.host;
        Continuation continuation = (Continuation) obj;
        // Any classId outside 0 to 2 falls to default, which builds variant 3; for example classId
        // 7 ends up calling finish.
        switch (i) {
            case 0:
                new MutationJob(mutationHost, continuation, 0).invokeSuspend(unit);
                return unit;
            case 1:
                new MutationJob(mutationHost, continuation, 1).invokeSuspend(unit);
                return unit;
            case 2:
                new MutationJob(mutationHost, continuation, 2).invokeSuspend(unit);
                return unit;
            default:
                new MutationJob(mutationHost, continuation, 3).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        MutationHost mutationHost = this.host;
        switch (i) {
            case 0:
                Object coroutineSuspendState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // throwOnFailure runs before any host change, so if it throws the host is left as
                // it was.
                ResultUtils.throwOnFailure(obj);
                mutationHost.isActive = false;
                return unit;
            case 1:
                Object coroutineSuspendState2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultUtils.throwOnFailure(obj);
                mutationHost.begin();
                return unit;
            case 2:
                Object coroutineSuspendState3 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultUtils.throwOnFailure(obj);
                // process receives isActive as read at this moment; variant 0 is the one that sets
                // it false.
                mutationHost.process(mutationHost.isActive);
                return unit;
            default:
                Object coroutineSuspendState4 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultUtils.throwOnFailure(obj);
                mutationHost.finish();
                return unit;
        }
    }
}

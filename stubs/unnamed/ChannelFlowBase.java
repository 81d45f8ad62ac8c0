// Stands in for kotlinx.coroutines' ChannelFlowOperatorImpl: a fusible channel flow over an upstream flow, with create() callable here.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * Unlike kotlinx's ChannelFlowOperator, this class has no collect fast path, so it always collects
 * through a channel.
 */
public class ChannelFlowBase extends ChannelFlow<Object> {
    public final Flow<Object> upstream;

    public ChannelFlowBase(Flow<Object> upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.upstream = upstream;
    }

    @Override
    public ChannelFlow<Object> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowBase(upstream, context, capacity, onBufferOverflow);
    }

    @Override
    protected Object collectTo(ProducerScope<? super Object> scope, Continuation<? super kotlin.Unit> continuation) {
        return upstream.collect((value, c) -> scope.send(value, c), continuation);
    }
}

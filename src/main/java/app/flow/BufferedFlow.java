/*
 * Channel-flow operator whose collection forwards the upstream flow straight into the given
 * collector. Context, capacity and overflow strategy are kept as settings, and create() carries
 * them into rebuilt copies.
 */
package app.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import dispatch.Dispatcher;
import stream.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import stream.SourceFlow;

/** Operator flow that collects its upstream flow directly into the collector. */
public final class BufferedFlow<T> extends ChannelFlowOperator<T, T> {
    // Bits of flags select the defaults for context, capacity and overflow strategy.
    public BufferedFlow(SourceFlow flow, Dispatcher context, int capacity, BufferOverflow onBufferOverflow, int flags) {
        // Flag bits swap arguments for defaults: 2 gives the empty context, 4 gives capacity -3
        // and 8 gives SUSPEND. For example, flags 6 keeps only the overflow strategy that was
        // passed in.
        super(flow, (flags & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (flags & 4) != 0 ? -3 : capacity,
                (flags & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    @NotNull
    public final ChannelFlow<T> create(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        // The copy keeps the same upstream, so only its settings differ.
        return new BufferedFlow<>(flow, context, capacity, onBufferOverflow);
    }

    @Override
    @Nullable
    public final Object flowCollect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> completion) {
        Object object = flow.collect(collector, completion);
        // The suspension marker is passed on so the caller suspends. Any other value means
        // collection has finished, and that is reported as Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    public BufferedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}

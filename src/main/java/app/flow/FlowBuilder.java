package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import dispatch.Dispatcher;
import stream.Flow;

/** Flow that can be rebuilt with another context, capacity and overflow strategy. */
public interface FlowBuilder<T> extends Flow<T> {
    @NotNull
    Flow<T> buildFlow(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow);

    final class FlowBuilderDefaults {

        /**
         * Builds the flow, replacing each argument whose bit is set in {@code flags}
         * with its default value.
         */
        public static Flow buildFlowWithDefaults(FlowBuilder builder,
                                                 Dispatcher context,
                                                 int capacity,
                                                 BufferOverflow onBufferOverflow,
                                                 int flags) {
            CoroutineContext effectiveContext = context;
            // Bit 1 selects the empty context, bit 2 capacity -3 and bit 4 SUSPEND. For example,
            // flags 5 gives the empty context and SUSPEND but keeps the given capacity. This
            // differs from BufferedFlow's bits 2, 4 and 8.
            if ((flags & 1) != 0) effectiveContext = EmptyCoroutineContext.INSTANCE;
            if ((flags & 2) != 0) capacity = -3;
            if ((flags & 4) != 0) onBufferOverflow = BufferOverflow.SUSPEND;
            return builder.buildFlow(effectiveContext, capacity, onBufferOverflow);
        }

    }
}

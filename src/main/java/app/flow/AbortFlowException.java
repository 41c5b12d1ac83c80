package app.flow;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.FlowCollector;
import stream.OwnerCollector;

/** Exception to abort flow when it is not needed. This exception is bound to a collector. */
public final class AbortFlowException extends CancellationException {
    @NotNull
    public final transient FlowCollector<?> collector;

    public AbortFlowException(@NotNull OwnerCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.collector = owner;
    }

    /**
     * Skips the stack walk, since this exception only signals an abort. The trace is always empty.
     */
    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        super.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

/*
 * Flow whose collect builds a ScopedFlowBody from the stored block and the collector. It then
 * starts that body undispatched in a new AbortingCoroutine that uses the caller's continuation and
 * context.
 */
package app.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import stream.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import stream.ViewBindingInflater;
import undispatched.UndispatchedStarter;

/** Flow that runs its block for each collector inside an {@link AbortingCoroutine}. */
public final class CollectorFlow implements Flow {
    public final Function3 upstream;

    @Override
    @Nullable
    public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        ScopedFlowBody coroutineBody = new ScopedFlowBody(this.upstream, collector, null);
        // AbortingCoroutine treats a child cancelled with CancelledFlowException as handled, so
        // such a stop ends collection without cancelling the caller.
        AbortingCoroutine coroutine = new AbortingCoroutine<>(continuation, continuation.getContext());
        Object object = UndispatchedStarter.startOrReturn(coroutine, coroutine, coroutineBody);
        // A result other than the marker means the body finished without suspending, so collect
        // returns Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    public CollectorFlow(ViewBindingInflater upstream) {
        this.upstream = upstream;
    }
}

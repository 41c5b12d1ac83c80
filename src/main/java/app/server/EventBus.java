/*
 * Holds a shared flow of RequestResult values for publishing request outcomes to any collectors.
 */
package app.server;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class EventBus {

    @NotNull
    public final MutableSharedFlow<RequestResult<?>> events;

    public EventBus() {
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Replay 0 means a new collector sees only later values, and a value emitted with no
        // collector is dropped. The Integer.MAX_VALUE extra buffer means emit suspends only when
        // that many values are waiting for a slow collector.
        events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        CoroutineScopeKt.CoroutineScope(CoroutineLauncher.newJob().plus(Dispatchers.getDefault()));
        new AtomicBoolean(false);
    }
}

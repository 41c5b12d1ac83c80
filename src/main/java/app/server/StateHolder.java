/*
 * Holds the current Status as a StateFlow starting at Active; collectors always see the latest
 * value.
 */
package app.server;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    @NotNull
    public final MutableStateFlow<Status> state = StateFlowKt.MutableStateFlow(Status.Active.INSTANCE);
}

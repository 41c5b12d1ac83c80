package app.server;

import app.flow.ChannelFactory;
import app.flow.StateChannel;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    @NotNull
    public final StateChannel state = ChannelFactory.stateChannel(Status.Active.INSTANCE);
}

package app.server;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.atomic.AtomicBoolean;

import app.flow.ChannelFactory;
import app.flow.ChannelHolder;

import org.jetbrains.annotations.NotNull;

public final class EventBus {

    @NotNull
    public final ChannelHolder events;

    public EventBus() {
        // The result is discarded, so this channel is never reachable.
        ChannelFactory.sharedChannel(0, 0, null, 7);
        // Buffer capacity of Integer.MAX_VALUE means senders practically never wait for slow
        // collectors.
        events = ChannelFactory.sharedChannel(0, Integer.MAX_VALUE, null, 4);
        CoroutineScopeKt.createScope(CoroutineLauncher.newJob().plus(Dispatchers.background));
        new AtomicBoolean(false);
    }
}

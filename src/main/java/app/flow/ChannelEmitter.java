/*
 * Flow collector that sends each emitted value to a channel and suspends while the channel cannot
 * yet take it.
 */
package app.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that sends every emitted value to a channel. */
public final class ChannelEmitter<T> implements FlowCollector<T> {

    public ChannelEmitter(@NotNull SendChannel<? super T> channel) {
        // The cast only changes the generic type; the same channel object is stored.
        this.channel = (SendChannel<T>) channel;
    }

    @Override
    @Nullable
    public final Object emit(T value, @NotNull Continuation<? super Unit> completion) {
        Object object = channel.send(value, completion);
        // send() returns the suspension marker when it must wait. Returning that marker unchanged
        // makes the caller suspend; otherwise emit reports Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final SendChannel<T> channel;

}

/*
 * Suspend lambda that decides what happens after a confirmation. It posts a navigation event
 * carrying the order payment id when one is set, and otherwise a refund event. create builds a new
 * lambda for a given continuation, bound to the same ItemState, and invoke creates one and runs it
 * at once.
 */
package seldevo;

import app.base.Event;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melrinia.cashdesk.android.dialog.seldeVo.SeldeVoViewModel$yes$1", f = "SeldeVoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SeldeVoYesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemState viewModel;

    public SeldeVoYesCoroutine(ItemState itemState, Continuation<? super SeldeVoYesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = itemState;
    }

    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each run gets a new instance, so no state carries over between coroutine starts.
        return (Continuation<Unit>) (Continuation) new SeldeVoYesCoroutine(this.viewModel, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SeldeVoYesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any event is posted.
        ResultKt.throwOnFailure(obj);
        ItemState itemState = this.viewModel;
        Long id = itemState.getOrderPaymentId();
        if (id != null) {
            // LiveData.postValue hands the value over to the main thread, so this can run on any
            // dispatcher.
            itemState.getNavigationEventsLiveData().postValue(new Event<>(id));
        } else {
            itemState.getRefundEventsLiveData().postValue(new Event<>(new Object()));
        }
        return Unit.INSTANCE;
    }
}

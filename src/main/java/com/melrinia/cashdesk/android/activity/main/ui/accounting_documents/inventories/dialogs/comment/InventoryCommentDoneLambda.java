/*
 * Delivers the inventory comment dialog's result. When the coroutine body runs, it reads the
 * current comment text and inventory number from the view model and posts them, wrapped in an
 * Event, to the view model's result LiveData. invoke copies the lambda through create and runs
 * invokeSuspend at once, which finishes without suspending.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.base.Event;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel$done$1", f = "InventoryCommentViewModel.kt", l = {}, m = "invokeSuspend")
public final class InventoryCommentDoneLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model whose comment state and inventory number are read when the body runs, not
    // when the lambda is built.
    public final InventoryCommentViewModel parent;

    public InventoryCommentDoneLambda(InventoryCommentViewModel commentDialogViewModel, Continuation<? super InventoryCommentDoneLambda> continuation) {
        super(2, (Continuation) continuation);
        this.parent = commentDialogViewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InventoryCommentDoneLambda(this.parent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InventoryCommentDoneLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);
        // postValue hands the Event to the main thread, so observers see it later, and only the
        // latest value posted before then is delivered; InventoryData pairs the comment with its
        // inventory number.
        parent.getResultEventsLive().postValue(new Event<>(new InventoryCommentViewModel.InventoryData(parent.getCommentState().comment, parent.getInventoryNumber())));
        return Unit.INSTANCE;
    }
}

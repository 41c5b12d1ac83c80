/*
 * Runs the done action of the supply document comment dialog as a coroutine body. It reads the
 * note text and the document number from the captured view model and posts them to that view
 * model's save result. create copies the captured view model into a fresh instance tied to a new
 * continuation, and invoke calls create and then invokeSuspend with Unit, so each launch works on
 * its own object. The body has no suspension point, so it runs through in one pass and returns
 * Unit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment;

import app.base.Event;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel$done$1", f = "SupplyDocumentCommentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SupplyDocumentCommentDoneSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model captured at construction; create passes the same instance on to every copy.
    public final SupplyDocumentCommentViewModel viewModel;

    public SupplyDocumentCommentDoneSuspendLambda(SupplyDocumentCommentViewModel viewModel, Continuation<? super SupplyDocumentCommentDoneSuspendLambda> continuation) {
        // Arity 2 matches the two arguments that invoke receives: the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SupplyDocumentCommentDoneSuspendLambda(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SupplyDocumentCommentDoneSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failure result, so the save result is posted only
        // on a normal start.
        ResultKt.throwOnFailure(obj);
        // Both the note text and the document number come from this one instance, so the posted
        // pair always describes the same dialog state.
        SupplyDocumentCommentViewModel commentViewModel = this.viewModel;
        // postValue lets this run off the main thread; the Event wrapper makes the comment and
        // document number get consumed once, even after observers re-subscribe.
        commentViewModel.getSaveResult().postValue(new Event<>(new SupplyDocumentCommentViewModel.DocumentCommentData(commentViewModel.getNoteObservable().text, commentViewModel.getDocumentNumber())));
        return Unit.INSTANCE;
    }
}

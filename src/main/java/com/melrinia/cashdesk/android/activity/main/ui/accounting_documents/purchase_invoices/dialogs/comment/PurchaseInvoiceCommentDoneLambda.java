/*
 * Publishes the outcome of the purchase invoice comment dialog. The body reads the view model's
 * current text and invoice number, packs them into a PurchaseInvoiceData inside an Event, and
 * posts that to the view model's data event LiveData. invoke creates a fresh copy bound to the
 * same view model and runs the body, which does not suspend and returns Unit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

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

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel$done$1", f = "PurchaseInvoiceCommentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseInvoiceCommentDoneLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read only inside invokeSuspend, so the comment text and invoice number reflect the view
    // model at the moment the body runs.
    public final PurchaseInvoiceCommentViewModel parent;

    public PurchaseInvoiceCommentDoneLambda(PurchaseInvoiceCommentViewModel commentDialogViewModel, Continuation<? super PurchaseInvoiceCommentDoneLambda> continuation) {
        super(2, (Continuation) continuation);
        this.parent = commentDialogViewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The new instance reuses parent and takes the given continuation; the scope argument is
        // not stored.
        return (Continuation<Unit>) (Continuation) new PurchaseInvoiceCommentDoneLambda(this.parent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseInvoiceCommentDoneLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If res carries a failure it is rethrown here and nothing is posted.
        ResultKt.throwOnFailure(res);
        // postValue is safe to call off the main thread; the values are captured now, and the
        // event wrapper carries the comment and invoice number to observers.
        parent.getDataEventView().postValue(new Event<>(new PurchaseInvoiceCommentViewModel.PurchaseInvoiceData(parent.getObservableText().text, parent.getInvoiceNumber())));
        return Unit.INSTANCE;
    }
}

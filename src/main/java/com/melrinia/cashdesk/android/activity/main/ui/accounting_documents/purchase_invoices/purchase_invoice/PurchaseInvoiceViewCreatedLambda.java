/*
 * Holds a coroutine body started from the purchase invoice fragment's view setup that hands the
 * fragment's view model to the static PurchaseInvoiceViewModel.setupViews. invoke builds a new
 * instance through create for the given continuation and then runs invokeSuspend, which makes that
 * one call and returns Unit without suspending.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment$onViewCreated$12$1", f = "PurchaseInvoiceFragment.kt", l = {}, m = "invokeSuspend")
public final class PurchaseInvoiceViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseInvoiceFragment fragment;

    public PurchaseInvoiceViewCreatedLambda(PurchaseInvoiceFragment purchaseInvoiceFragment, Continuation<? super PurchaseInvoiceViewCreatedLambda> continuation) {
        // Arity 2 covers the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = purchaseInvoiceFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call yields a separate instance that shares this fragment.
        return (Continuation<Unit>) (Continuation) new PurchaseInvoiceViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseInvoiceViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);
        int zero = PurchaseInvoiceFragment.zero;
        // setupViews is static and receives the view model explicitly; any exception it throws is
        // not caught here and ends the coroutine with that failure.
        PurchaseInvoiceViewModel.setupViews(this.fragment.getViewModel());
        return Unit.INSTANCE;
    }
}

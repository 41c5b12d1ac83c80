/*
 * Wraps the step the purchase invoices list fragment runs in a coroutine once its view exists:
 * fetching the fragment's view model and calling load. invoke chains create and invokeSuspend, so
 * each call builds a new instance tied to the same fragment and runs the body straight through to
 * Unit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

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

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment$onViewCreated$1$1", f = "PurchaseInvoicesFragment.kt", l = {}, m = "invokeSuspend")
public final class PurchaseInvoicesViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set once in the constructor and passed to every copy made by create, so all copies drive the
    // same fragment.
    public final PurchaseInvoicesFragment fragment;

    public PurchaseInvoicesViewCreatedLambda(PurchaseInvoicesFragment purchaseInvoicesFragment, Continuation<? super PurchaseInvoicesViewCreatedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = purchaseInvoicesFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PurchaseInvoicesViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseInvoicesViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in as res is rethrown before load is reached; invoke passes Unit,
        // which is not a failure.
        ResultKt.throwOnFailure(res);
        int resultCode = PurchaseInvoicesFragment.RESULT_CODE;
        this.fragment.getViewModel().load();
        return Unit.INSTANCE;
    }
}

/*
 * Implements the body of a suspend lambda that starts a purchase-invoice search. When run, it
 * launches a new coroutine in the view model's viewModelScope that runs LoadDataContinuation with
 * the stored query. create makes a fresh instance bound to a completion continuation, and invoke
 * builds that instance and runs it with Unit. invokeSuspend performs the launch and returns Unit
 * right away without waiting for the load. Because the load lives in viewModelScope, it is
 * cancelled when the view model is cleared, not when this lambda finishes.
 */
package app.purchaseinvoice;

import androidx.lifecycle.ViewModelKt;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.LoadDataContinuation;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel$search$1", f = "PurchaseInvoiceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseInvoiceSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final PurchaseInvoiceViewModel viewModel;

    public PurchaseInvoiceSearchCoroutine(PurchaseInvoiceViewModel viewModel, String query, Continuation<? super PurchaseInvoiceSearchCoroutine> continuation) {
        // Arity 2 matches Function2: the lambda takes a receiver scope and a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @NotNull
    @Override
    public Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PurchaseInvoiceSearchCoroutine(viewModel, query, (Continuation<? super PurchaseInvoiceSearchCoroutine>) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation runs a new instance, so the stored viewModel and query carry over while
        // the per-run state starts fresh.
        return ((PurchaseInvoiceSearchCoroutine) (Object) create((CoroutineScope) scope, (Continuation<? super PurchaseInvoiceSearchCoroutine>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        PurchaseInvoiceViewModel viewModel = this.viewModel;
        // Throws NullPointerException here if the view model field is null, before the launch.
        viewModel.getClass();
        // DEFAULT start schedules the load right away on the scope's dispatcher;
        // EmptyCoroutineContext adds nothing to the scope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataContinuation(viewModel, query, null));
        return Unit.INSTANCE;
    }
}

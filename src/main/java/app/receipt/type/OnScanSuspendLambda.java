/*
 * Coroutine body for a barcode scan. When run, it posts the barcode, wrapped in an Event, to the
 * view model's result LiveData and completes without suspending. create builds a fresh instance
 * bound to the same view model and barcode, and invoke runs that copy's body with Unit as the
 * resume value.
 */
package app.receipt.type;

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

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel$onScan$1", f = "ScanBarcodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnScanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReceiptTypeViewModel viewModel;
    public final String barcode;

    public OnScanSuspendLambda(ReceiptTypeViewModel viewModel, String barcode, Continuation<? super OnScanSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.barcode = barcode;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnScanSuspendLambda(viewModel, barcode, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnScanSuspendLambda) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before anything is posted.
        ResultKt.throwOnFailure(result);
        // postValue works off the main thread; if several posts arrive before the main thread
        // runs, observers get only the last one.
        viewModel.getResultData().postValue(new Event<>(barcode));
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin coroutine body that hands a scanned code to the view model: it posts an Event wrapping
 * the code to the view model's result, then completes with Unit. invoke builds a fresh copy
 * through create and runs it right away, since each launch needs its own continuation.
 */
package app.lanrelin;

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

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel$onScan$1", f = "ScanAddDeviceViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnScanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final MsposViewModel viewModel;

    public OnScanAction(MsposViewModel scanAddDeviceViewModel, String str, Continuation<? super OnScanAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = scanAddDeviceViewModel;
        this.code = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnScanAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The scope argument is ignored; only the view model and the code are carried into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new OnScanAction(this.viewModel, this.code, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of running the post.
        ResultKt.throwOnFailure(obj);
        // postValue may be called off the main thread; observers receive the event later, on the
        // main thread.
        this.viewModel.getResult().postValue((Event) new Event(this.code));
        return Unit.INSTANCE;
    }
}

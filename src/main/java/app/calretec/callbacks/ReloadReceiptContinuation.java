/*
 * One step of a coroutine started by CalretecViewModel: it reloads the calretec data and then
 * marks search as active on that view model. create and invoke build a fresh instance per run, all
 * bound to the same view model.
 */
package app.calretec.callbacks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Body of a suspend lambda owned by CalretecViewModel; it is never suspended, so it runs
 * straight through and returns Unit.
 */
@DebugMetadata(
        f = "CalretecViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel$reloadReceipt$3"
)
public final class ReloadReceiptContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalretecViewModel this$0;

    public ReloadReceiptContinuation(CalretecViewModel $receiver, Continuation<? super ReloadReceiptContinuation> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each launch gets its own instance so per-run coroutine state is not shared; the incoming
        // value is ignored.
        return (Continuation<Unit>) (Continuation) new ReloadReceiptContinuation(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the fresh instance immediately with Unit as its start value.
        return ((ReloadReceiptContinuation) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this step was resumed with an exception, so nothing below runs.
        ResultKt.throwOnFailure(obj);
        CalretecViewModel.reloadCalretec$default(this.this$0, null, 3);
        // Set after the reload call has been issued, on the same view model the lambda was created
        // for.
        this.this$0.isSearchActive = true;
        return Unit.INSTANCE;
    }
}

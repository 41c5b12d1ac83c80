/*
 * Coroutine body that reports an error from a view model. It posts an error snack event carrying
 * the message, then updates the model's progress holder. It has no suspension points, so a single
 * invokeSuspend call runs it to completion and returns Unit. create copies the captured view model
 * and message into a fresh instance bound to a new continuation, and invoke builds that instance
 * and starts it with Unit.
 */
package app.obvimex;

import app.base.ErrorData;
import app.base.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel;
import com.melrinia.cashdesk.android.models.SnackType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   f = "ObvimexViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel$error$1"
)
public final class ObvimexErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObvimexViewModel viewModel;
    public final String errorMessage;

    public ObvimexErrorCoroutine(ObvimexViewModel viewModel, String errorMessage, Continuation<? super ObvimexErrorCoroutine> continuation) {
        // Arity 2 counts the one input value and the continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.errorMessage = errorMessage;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed resume posts nothing.
        ResultKt.throwOnFailure($result);
        ObvimexViewModel model = this.viewModel;
        String message = this.errorMessage;
        // postValue may be called from any thread. Several posts made before the main thread
        // handles them collapse to the last value.
        model.errorSnack.postValue(new Event<ErrorData>(new ErrorData(SnackType.KKM, message)));
        ObvimexProgress progress = model.obvimexProgress;
        progress.setCanCancel(false);
        // The field is assigned directly, which on its own notifies no observers, so an explicit
        // property-change notification follows.
        progress.message = message;
        progress.notifyPropertyChanged(211);
        progress.setProcessing(true);
        if (model.getReceipt()
              .getObvimexInfo() == null) {
            boolean retryAllowed = model.retryAllowed;
        }

        progress.notifyPropertyChanged(220);
        progress.setCompleted(false);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new ObvimexErrorCoroutine(this.viewModel, this.errorMessage, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The second argument is the continuation; create ignores the first one.
        return ((ObvimexErrorCoroutine) (Object) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }
}

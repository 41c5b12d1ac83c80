package app.obvimex;

import app.base.ErrorData;
import app.base.Event;

import cf.p_2;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel;
import com.melrinia.cashdesk.android.models.SnackType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import oe.k;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import se.d_2;

import ue.j_2;

@ue.f_2(
   f = "ObvimexViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel$error$1"
)
public final class ObvimexErrorCoroutine extends j_2 implements p_2 {
    public final ObvimexViewModel viewModel;
    public final String errorMessage;

    public ObvimexErrorCoroutine(ObvimexViewModel viewModel, String errorMessage, d_2<? super ObvimexErrorCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
        this.errorMessage = errorMessage;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // Unused; this body never suspends and completes in one pass.
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the previous step delivered a failure result.
        k.b($result);
        ObvimexViewModel model = this.viewModel;
        String message = this.errorMessage;
        // postValue lets the snack event be raised from a background thread.
        model.errorSnack.postValue(new Event<ErrorData>(new ErrorData(SnackType.KKM, message)));
        ObvimexProgress progress = model.obvimexProgress;
        // Shows the error state: the message is set, processing stays on and cancel is off.
        progress.setCanCancel(false);
        progress.message = message;
        // Manual change notification for the message field, which is set directly without a
        // setter.
        progress.notifyPropertyChanged(211);
        progress.setProcessing(true);
        if (model.getReceipt()
              .getObvimexInfo() == null) {
            // The value read here is not used; both outcomes reach the same next step.
            boolean retryAllowed = model.retryAllowed;
        }

        progress.notifyPropertyChanged(220);
        progress.setCompleted(false);
        return oe.p_2.a;
    }

    @Override
    @NotNull
    public final d_2<oe.p_2> create(@Nullable Object obj, @NotNull d_2<?> $completion) {
        // Each create builds a fresh instance that carries the same view model and message.
        return (d_2<oe.p_2>) (d_2) new ObvimexErrorCoroutine(this.viewModel, this.errorMessage, (d_2) $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Runs the body right away with a unit result, since there is no earlier state to resume
        // from.
        return ((ObvimexErrorCoroutine) (Object) create(obj, (d_2) obj1)).invokeSuspend(oe.p_2.a);
    }
}

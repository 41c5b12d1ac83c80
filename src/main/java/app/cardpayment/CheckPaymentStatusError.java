/*
 * Coroutine body run when checking the payment status fails: it posts a fixed error message for
 * the user, logs that message with the error detail, and turns off the loading indicator. create
 * copies the captured view model and error into a new instance bound to the given continuation,
 * and invoke builds one and runs it at once. invokeSuspend has no suspension points, so it
 * finishes in a single pass and returns Unit.
 */
package app.cardpayment;

import app.common.log.TextSink.LogUtils;
import app.database.migrations.ProviderHelper;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel$checkPaymentStatus$1$3$1",
        f = "CardPaymentViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckPaymentStatusError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String err;
    public final CardPaymentViewModel viewModel;

    public CheckPaymentStatusError(final CardPaymentViewModel viewModel,
                                   final String err, final Continuation completion) {
        // Arity 2 matches the two-argument Function2 contract of invoke.
        super(2, completion);
        this.viewModel = viewModel;
        this.err = err;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object value,
                                           @NotNull final Continuation<?> completion) {
        final CheckPaymentStatusError lambda =
                new CheckPaymentStatusError(this.viewModel, this.err, completion);
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((CheckPaymentStatusError) (Continuation) this.create(p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A resumed failure is rethrown here before any message is posted or state changed.
        ResultKt.throwOnFailure(result);
        final CardPaymentViewModel viewModel = this.viewModel;
        ProviderHelper.INSTANCE.postMessage(
                "Ошибка. Не удалось проверить статус оплаты",
                viewModel.getErrorMessage());

        // Only the log entry carries the error detail; the posted message is the fixed text alone.
        LogUtils.log(viewModel.getLogger(), "Ошибка. Не удалось проверить статус оплаты: " + this.err, false, 6);

        // Stop the loading indicator and notify bound views
        final PaymentScreenState viewState = viewModel.getViewState();
        viewState.setLoading(false);
        // setLoading alone does not refresh bound views; this notification for the property id
        // makes them redraw.
        viewState.notifyPropertyChanged(113);

        return Unit.INSTANCE;
    }
}

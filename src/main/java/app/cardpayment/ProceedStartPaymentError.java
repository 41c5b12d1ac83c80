/*
 * Coroutine body run when starting a card payment fails. It first records an ACCEPTING_PAYMENT
 * operation whose message names the terminal vendor and carries the full stack trace, tagged with
 * the current receipt id. It then marks the screen state printable, sends the FAIL display command
 * and shows the error under the given title. create copies the four captured values into a new
 * instance for the continuation, and invoke builds one and runs it immediately; there are no
 * suspension points.
 */
package app.cardpayment;

import com.melrinia.cashdesk.android.core.beans.KktOperationType;
import com.melrinia.cashdesk.android.core.display.Commands;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import app.base.BaseViewModel;
import app.repository.RepositoryDependencies;
import unnamed.StringOps;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel$proceedStartPayment$1$5$1",
        f = "CardPaymentViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProceedStartPaymentError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable err;
    public final TerminalSettingEntity terminalConfig;
    public final String title;
    public final CardPaymentViewModel viewModel;

    public ProceedStartPaymentError(final CardPaymentViewModel viewModel,
                                    final TerminalSettingEntity terminalConfig, final Throwable err,
                                    final String title, final Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.terminalConfig = terminalConfig;
        this.err = err;
        this.title = title;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object value,
                                           @NotNull final Continuation<?> completion) {
        final ProceedStartPaymentError lambda =
                new ProceedStartPaymentError(this.viewModel, this.terminalConfig, this.err,
                        this.title, completion);
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ProceedStartPaymentError) (Continuation) this.create(p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown before anything is recorded or shown.
        ResultKt.throwOnFailure(result);
        final CardPaymentViewModel viewModel = this.viewModel;
        // Record the failed payment as a KKT operation
        final RepositoryDependencies rp = viewModel.getKktOperationsRepository();
        final KktOperationType it = KktOperationType.ACCEPTING_PAYMENT;

        // With no receipt container the id stays null, so the info reads "ID чека: null"; a
        // receipt with id 42 gives "ID чека: 42".
        final ReceiptContainerEntity receipt = viewModel.getReceiptContainer();
        Long receiptId;
        if (receipt != null) {
            receiptId = receipt.getId();
        } else {
            receiptId = null;
        }
        final String receiptInfo = "ID чека: " + receiptId;

        // terminalConfig and its info are dereferenced without a null check, so both must be set
        // when this lambda is created.
        final String errorMessage = StringOps.concatFour("Ошибка ", this.terminalConfig.getInfo().originalVendor(),
                ". Не удалось обработать платёж.\n",
                ExceptionsKt.stackTraceToString(this.err));

        // The operation is registered before the UI changes, so it is recorded even if showing the
        // error later throws.
        this.viewModel.registerKktOperation(rp, it, errorMessage, receiptInfo,
                null, null);

        // Show the failure to the user
        final PaymentScreenState viewState = viewModel.getViewState();
        // The printable flag is set directly without a property-change notification, unlike the
        // loading flag in the status-check error path.
        viewState.setPrintable(true);
        viewModel.showDisplayCommand(Commands.FAIL);
        viewModel.showCardPaymentError(this.title);
        return Unit.INSTANCE;
    }
}

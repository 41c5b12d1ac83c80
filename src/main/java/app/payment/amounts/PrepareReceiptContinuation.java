package app.payment.amounts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coroutines.Resumable;

import suspendframes.FrameMetadata;
import suspendframes.SuspendFrame;

@FrameMetadata(
    f = "PaymentAmountsViewModel.kt",
    l = {419, 426},
    m = "prepareReceipt",
    c = "com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel")
public final class PrepareReceiptContinuation extends SuspendFrame {

  public final PaymentAmountsViewModel viewModel;

  public PrepareReceiptContinuation(
      PaymentAmountsViewModel viewModel, Resumable<? super PrepareReceiptContinuation> completion) {
    super((Resumable) completion);
    this.viewModel = viewModel;
  }

  public Object result;

  public int label;

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Setting the sign bit marks the label as a resumed call, so the state machine tells a
    // resumption from a fresh entry.
    this.label |= Integer.MIN_VALUE;
    // Re-enters the suspended call with this frame; the other arguments are null because the frame
    // holds the state.
    return PaymentAmountsViewModel.applyPayments(viewModel, null, null, null, this);
  }
}

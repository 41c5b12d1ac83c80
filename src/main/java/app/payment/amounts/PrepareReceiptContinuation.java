/*
 * A suspend-call continuation holding the view model and the resume state. When resumed,
 * invokeSuspend stores the result, marks label and calls applyPayments again with itself as the
 * continuation.
 */
package app.payment.amounts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    f = "PaymentAmountsViewModel.kt",
    l = {419, 426},
    m = "prepareReceipt",
    c = "com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel")
public final class PrepareReceiptContinuation extends ContinuationImpl {

  public final PaymentAmountsViewModel viewModel;

  public PrepareReceiptContinuation(
      PaymentAmountsViewModel viewModel, Continuation<? super PrepareReceiptContinuation> completion) {
    // The raw cast hands the caller's continuation to ContinuationImpl as the one to resume when
    // this call completes.
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  public Object result;

  public int label;

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001, a negative int.
    this.label |= Integer.MIN_VALUE;
    return viewModel.applyPayments(null, null, null, this);
  }
}

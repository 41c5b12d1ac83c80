/*
 * Runs the body of a coroutine launched by ReceiptViewModel that builds a QR code for one receipt
 * container entity. invoke first calls create to make a fresh instance bound to the given
 * continuation, carrying over the captured view model and entity, and then runs invokeSuspend on
 * it. invokeSuspend completes in one pass without suspending. It reads the fiscal info of the
 * entity, sets its receipt text and asks it for a URL; when there is one, it stores a generated QR
 * bitmap in the view model's shared qrState and notifies its observers.
 */
package app.nav.receipt;

import app.util.AppSettings;

import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo;
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import app.async.LaunchScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.functions.BinaryFunction;
import app.continuations.CoroutineContinuation;
import app.runtime.ResultChecks;
import app.runtime.VoidResult;
import app.coroutines.SuspendMetadata;
import app.coroutines.SuspendBlock;

@SuspendMetadata(
        f = "ReceiptViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel$generateQr$1"
)
public final class GenerateQrContinuation extends SuspendBlock implements BinaryFunction {

    // $entity and this$0 are captured at construction and copied into every instance that create
    // makes, so each run sees the same entity and view model.
    public final ReceiptContainerEntity $entity;
    public final ReceiptViewModel this$0;

    public GenerateQrContinuation(ReceiptViewModel viewModel, ReceiptContainerEntity entity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$entity = entity;
        this.this$0 = viewModel;
    }

    @NotNull
    public final CoroutineContinuation<VoidResult> create(@Nullable Object value, @NotNull CoroutineContinuation<?> continuation) {
        // The value argument is ignored; only the continuation differs from this instance.
        return (CoroutineContinuation<VoidResult>) (CoroutineContinuation) (new GenerateQrContinuation(this.this$0, this.$entity, continuation));
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((GenerateQrContinuation) (Object) this.create((LaunchScope) scope, (CoroutineContinuation) continuation)).invokeSuspend(VoidResult.VALUE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is handed to ResultChecks.throwIfFailure before anything is read
        // from the entity.
        ResultChecks.throwIfFailure(result);
        ReceiptContainerEntity entity = this.$entity;
        // Any null along entity, obvimex info or fiscal info ends the body without touching
        // the QR state.
        if (entity != null) {
            ObvimexInfo obvimexInfo = entity.getObvimexInfo();
            if (obvimexInfo != null) {
                FiscalInfo fiscalInfo = obvimexInfo.getFiscalInfo();
                if (fiscalInfo != null) {
                    // Obvimex info is read again from the entity instead of reusing obvimexInfo,
                    // and once more below, so each read reflects the entity's current value.
                    ObvimexInfo currentInfo = entity.getObvimexInfo();
                    // Starts as null, so a missing or empty receipt string sets the fiscal info's
                    // receipt to null: an entity whose receipt is "" ends up calling
                    // setReceipt(null).
                    String receipt = null;
                    CharSequence currentReceipt;
                    if (currentInfo != null) {
                        currentReceipt = currentInfo.getReceipt();
                    } else {
                        currentReceipt = null;
                    }

                    // only a non-empty receipt is passed on to the fiscal info
                    if (currentReceipt != null && currentReceipt.length() != 0) {
                        ObvimexInfo latestInfo = entity.getObvimexInfo();
                        if (latestInfo != null) {
                            receipt = latestInfo.getReceipt();
                        }
                    }

                    fiscalInfo.setReceipt(receipt);
                    // The URL is requested after setReceipt, so it reflects the receipt just
                    // stored; a null URL leaves the previous bitmap in place.
                    String url = fiscalInfo.url();
                    if (url != null) {
                        ReceiptQrState qrState = this.this$0.qrState;
                        // qrState belongs to the view model and is observable, so this write is
                        // what a bound view picks up.
                        qrState.qrBitmap = AppSettings.generateQrCode(url);
                        // notify data binding that the QR bitmap changed
                        qrState.notifyPropertyChanged(434);
                    }
                }
            }
        }

        // Returns the plain completion value on every path, including the early exits.
        return VoidResult.VALUE;
    }
}

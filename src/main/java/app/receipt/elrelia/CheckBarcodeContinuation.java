/*
 * Holds the locals of a suspended checkBarcode call on the owning view model so that the call can
 * pick up where it stopped. When the coroutine machinery resumes this object, invokeSuspend
 * records the incoming result, flags label and calls checkBarcode again with this object. That
 * call then reads its state from these fields instead of from its arguments.
 */
package app.receipt.elrelia;

import androidx.navigation.NavController;

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Saved state of the suspending checkBarcode call between its suspension points.
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia.ReceiptElreLiaBarcodeViewModel",
        f = "ReceiptElreLiaBarcodeViewModel.kt",
        l = {173,207},
        m = "checkBarcode"
)
public final class CheckBarcodeContinuation extends ContinuationImpl {
    public ReceiptElreLiaBarcodeViewModel viewModel;
    public String barcode;
    public ReceiptContainerEntity receiptContainer;
    public NavController navController;
    public Object result;
    // The point inside checkBarcode at which to resume; each resume also sets the top bit on this
    // value.
    public int label;
    public final ReceiptElreLiaBarcodeViewModel owner;

    public CheckBarcodeContinuation(ReceiptElreLiaBarcodeViewModel owner, Continuation<? super CheckBarcodeContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // The arguments are passed as null because the resumed call restores them from this
        // continuation.
        return ReceiptElreLiaBarcodeViewModel.checkBarcode(this.owner, (String)null, (ReceiptContainerEntity)null, (NavController)null, this);
    }
}

/*
 * Holds the suspended state of the checkBarcode coroutine in ReceiptsRetailViewModel between
 * resumptions. Its fields keep the resume result, a state label, and the barcode and view model
 * saved across suspensions. invokeSuspend re-enters checkBarcode with this object as the
 * continuation.
 */
package app.receipts.retail;

import receipts.ReceiptsRetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel",
        f = "ReceiptsRetailViewModel.kt",
        l = {337, 371, 389},
        m = "checkBarcode"
)
public final class CheckBarcodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String barcode;
    public ReceiptsRetailViewModel viewModelSnapshot;
    public final ReceiptsRetailViewModel viewModel;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // OR-ing in the sign bit sets the top bit of the label and leaves its lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // The barcode argument is null here; checkBarcode gets this object, whose fields carry the
        // saved barcode and view model.
        return ReceiptsRetailViewModel.checkBarcode(this.viewModel, (String) null, (Continuation) this);
    }

    // completion is the caller's continuation, which is resumed when checkBarcode finishes; the
    // view model is kept so invokeSuspend can call back into it.
    public CheckBarcodeContinuation(ReceiptsRetailViewModel viewModel, Continuation<? super CheckBarcodeContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }
}

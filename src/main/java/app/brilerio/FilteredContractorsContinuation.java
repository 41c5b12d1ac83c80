/*
 * Holds the saved argument and resume label of a suspended filteredContractors call on a view
 * model. When the awaited step completes, invokeSuspend stores the result, marks the label and
 * calls the static filteredContractors again with itself. That call continues from the saved label
 * rather than starting over.
 */
package app.brilerio;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel;
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Suspension state of ReceiptItemEditViewModel.filteredContractors.
@DebugMetadata(
        f = "ReceiptItemEditViewModel.kt",
        l = {960},
        m = "filteredContractors",
        c = "com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel"
)
public final class FilteredContractorsContinuation extends ContinuationImpl {
    // The argument is kept here across the suspension. The resuming call passes null because the
    // function reads the value back from this field.
    public ContractorActivityType activityType;
    public Object result;
    public int label;
    public final ReceiptItemEditViewModel this$0;

    public FilteredContractorsContinuation(ReceiptItemEditViewModel viewModel, Continuation<? super FilteredContractorsContinuation> completion) {
        // completion is the caller's continuation, which is resumed once filteredContractors
        // produces its final value.
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return ReceiptItemEditViewModel.filteredContractors(this.this$0, (ContractorActivityType) null, this);
    }
}

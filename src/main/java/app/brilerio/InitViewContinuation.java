/*
 * Saves the locals of a suspended initView call so its loop can continue after a resume: the view
 * model, a collection, an iterator over it and separate loop copies. invokeSuspend records the
 * result, sets the sign bit on label and calls the static initView with this continuation, which
 * reads the saved fields back.
 */
package app.brilerio;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Suspension state of ReceiptItemEditViewModel.initView.
@DebugMetadata(
        f = "ReceiptItemEditViewModel.kt",
        l = {296},
        m = "initView",
        c = "com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel"
)
public final class InitViewContinuation extends ContinuationImpl {
    public ReceiptItemEditViewModel viewModel;
    public Collection collection;
    // Keeping the iterator here lets a resumed loop continue with the next element instead of
    // restarting from the first.
    public Iterator iterator;
    public ReceiptItemEditViewModel loopViewModel;
    public Collection loopCollection;
    public Object result;
    public int label;
    public final ReceiptItemEditViewModel this$0;

    public InitViewContinuation(ReceiptItemEditViewModel viewModel, Continuation<? super InitViewContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return ReceiptItemEditViewModel.initView(this.this$0, this);
    }
}

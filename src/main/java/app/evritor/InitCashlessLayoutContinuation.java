/*
 * Holds the resumption state for the suspend method loadTerminalPaymentMethods on
 * EvriTorViewModel, and re-enters that method on the outer view model it was created for.
 */
package app.evritor;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.EvriTorV2ViewModel",
        f = "EvriTorV2ViewModel.kt",
        l = {206, 208, 209},
        m = "initCashlessLayout"
)
public final class InitCashlessLayoutContinuation extends ContinuationImpl {
    // This class never touches items, moreItems or viewModel itself; invokeSuspend writes only
    // result and label.
    public List items;
    public List moreItems;
    public Object result;
    public int label;
    public EvriTorViewModel viewModel;
    public final EvriTorViewModel this$0;

    public InitCashlessLayoutContinuation(EvriTorViewModel outer,
            Continuation<? super InitCashlessLayoutContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = outer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the re-entry as a resumption under the Kotlin
        // coroutine convention, and the stored label keeps the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTerminalPaymentMethods((Continuation)this);
    }
}

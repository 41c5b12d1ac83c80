/*
 * Holds the resumption state for the suspend method checkUtmForAlcohol on EvriTorViewModel, and
 * re-enters that method on the outer view model it was created for.
 */
package app.evritor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.EvriTorV2ViewModel",
        f = "EvriTorV2ViewModel.kt",
        l = {291, 294},
        m = "checkUtmConnection"
)
public final class CheckUtmConnectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EvriTorViewModel viewModel;
    public final EvriTorViewModel this$0;

    public CheckUtmConnectionContinuation(EvriTorViewModel outer,
            Continuation<? super CheckUtmConnectionContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = outer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Stores the value it was resumed with and sets the sign bit of label before calling back
        // in with itself as the continuation; by the Kotlin coroutine convention, this marks the
        // call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkUtmForAlcohol((Continuation)this);
    }
}

/*
 * Keeps the suspended state of the view model's applyMrpSmpFromOnlineMarkingCheck call and resumes
 * it. invokeSuspend stores the value the coroutine resumed with and calls that method again with
 * this object as its continuation.
 */
package app.evdavik.nav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine state of {@link RetailEvdaVikViewModel#applyMrpSmpFromOnlineMarkingCheck}.
 */
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel",
        f = "RetailEvdaVikViewModel.kt",
        l = {537, 552, 557},
        m = "applyMrpSmpFromOnlineMarkingCheck")
public final class ApplyMrpSmpFromOnlineMarkingCheckContinuation extends ContinuationImpl {
    public final RetailEvdaVikViewModel viewModel;
    public Object savedState;
    public String savedText;
    public int label;
    public Object result;

    public ApplyMrpSmpFromOnlineMarkingCheckContinuation(RetailEvdaVikViewModel retailEvdaVikViewModel, Continuation<? super ApplyMrpSmpFromOnlineMarkingCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = retailEvdaVikViewModel;

    }

    @Nullable
    @Override
    final public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the sign bit is changed; the lower bits of label keep whatever value was stored in
        // them before.
        this.label |= Integer.MIN_VALUE;
        // The three null arguments are passed as they are; the return value, which may be the
        // suspension marker, goes straight back to ContinuationImpl.
        return viewModel.applyMrpSmpFromOnlineMarkingCheck(null, null, null, this);
    }
}

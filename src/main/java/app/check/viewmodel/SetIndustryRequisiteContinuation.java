/*
 * Saves the state of EvdaVikViewModel.setIndustryRequisite between a suspension and its
 * resumption: the captured view model, the slots viewModelRef and L$0 for values kept across the
 * pause, the resumed value in result, and the step counter label. invokeSuspend records the
 * resumed value, marks label, and re-enters setIndustryRequisite with this same object so the
 * function continues from its saved step.
 */
package app.check.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.process.oism.EvdaVikViewModel", f = "EvdaVikViewModel.kt", l = {457}, m = "setIndustryRequisite")
public final class SetIndustryRequisiteContinuation extends ContinuationImpl {
    public EvdaVikViewModel viewModelRef;
    public String L$0;
    public Object result;
    public int label;
    public final EvdaVikViewModel viewModel;

    public SetIndustryRequisiteContinuation(EvdaVikViewModel evdaVikViewModel, Continuation continuation) {
        super(continuation);
        viewModel = evdaVikViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return EvdaVikViewModel.setIndustryRequisite(viewModel, this);
    }
}

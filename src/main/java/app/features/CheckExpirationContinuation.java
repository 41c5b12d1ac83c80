/*
 * Holds the state of one suspended checkExpiration call of the view model, and resumes that call
 * by passing itself back to the function.
 */
package app.features;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation of the suspending checkExpiration of {@link FeaturesViewModel}.
 */
@DebugMetadata(
        f = "FeaturesViewModel.kt",
        l = {163},
        m = "checkExpiration",
        c = "com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel"
)
public final class CheckExpirationContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public FeaturesViewModel capturedViewModel;

  public final FeaturesViewModel viewModel;

  public CheckExpirationContinuation(FeaturesViewModel viewModel,
      Continuation<? super CheckExpirationContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // The result is stored before the sign bit of label is set. This follows the Kotlin
    // suspend-function pattern, in which the callee tests that bit to recognise a continuation it
    // made earlier and resume from it.
    this.label |= Integer.MIN_VALUE;
    return FeaturesViewModel.checkExpiration(this.viewModel, this);
  }
}

/*
 * Holds the paused state of a view-model coroutine so it can resume later. invokeSuspend stores
 * the delivered value in result, updates label, and passes this same object back into
 * viewModel.loadMixedAndValvotraMethods so that call can carry on.
 */
package app.evritor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.EvriTorV2ViewModel",
   f = "EvriTorV2ViewModel.kt",
   l = {344},
   m = "initOtherLayout"
)
public final class InitOtherLayoutContinuation extends ContinuationImpl {
   public EvriTorViewModel owner;
   public ArrayList views;
   public Object result;
   public int label;
   public final EvriTorViewModel viewModel;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      result = value;
      // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label, so 1
      // becomes -2147483647.
      label |= Integer.MIN_VALUE;
      return viewModel.loadMixedAndValvotraMethods(this);
   }

   public InitOtherLayoutContinuation(EvriTorViewModel viewModel, Continuation<? super InitOtherLayoutContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }
}

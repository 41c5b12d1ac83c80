/*
 * Holds the suspended state of StatisticsViewModel's createGroups coroutine so it can resume where
 * it stopped. The L$ fields keep locals such as lists, a group and an iterator across suspension,
 * and label records the resume point. invokeSuspend feeds the awaited result back in and re-enters
 * createGroups through its access$ bridge with this same object.
 */
package app.statistics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel",
   f = "StatisticsViewModel.kt",
   l = {71, 108},
   m = "createGroups"
)
public final class CreateGroupsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public List L$1;
   public final StatisticsViewModel this$0;
   public StatisticsGroup L$2;
   public StatisticsViewModel L$0;
   public Iterator L$3;
   public List L$4;

   public CreateGroupsContinuation(StatisticsViewModel viewModel, Continuation<? super CreateGroupsContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = viewModel;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry as a resume of this continuation rather than a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return StatisticsViewModel.access$createGroups(this.this$0, this);
   }
}

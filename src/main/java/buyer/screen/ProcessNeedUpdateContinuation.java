/*
 * Holds the suspended state of ScreenContentRepository's processNeedUpdate coroutine between
 * resumptions. The L$ fields keep a string, a context, an iterator and the repository itself
 * across suspension, and label stores the resume point. invokeSuspend records the awaited result
 * and calls processNeedUpdate again with this continuation so it can pick up its saved state.
 */
package buyer.screen;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository",
   f = "ScreenContentRepository.kt",
   l = {46, 50},
   m = "processNeedUpdate"
)
public final class ProcessNeedUpdateContinuation extends ContinuationImpl {
   public final ScreenContentRepository this$0;
   public Object result;
   public int label;
   public String L$1;
   public ScreenContentRepository L$0;
   public Context L$2;
   public Iterator L$3;

   public ProcessNeedUpdateContinuation(ScreenContentRepository repository, Continuation<? super ProcessNeedUpdateContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = repository;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of label marks the call as a resume rather than a fresh entry.
      this.label |= Integer.MIN_VALUE;
      // Null arguments are passed on purpose; the real values come from L$2 and L$1 on resume.
      return this.this$0.processNeedUpdate((Context)null, (String)null, this);
   }
}

/*
 * Holds the suspended state of the background service's getPrintReceiptFlag call. When resumed, it
 * stores the result, marks its label and re-enters that method with itself so the call can carry
 * on.
 */
package services.shtrih;

import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin debug metadata linking this object to the suspend method it serves, for stack traces and
 * debuggers.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService",
   f = "ShtrihBackgroundService.kt",
   l = 760,
   m = "getPrintReceiptFlag"
)
public final class GetPrintReceiptFlagContinuation extends ue.d_2 {
   /**
    * The value or failure the call was resumed with; the re-entered method reads it from here.
    */
   public Object result;
   public int label;
   public final ShtrihBackgroundService service;

   public GetPrintReceiptFlagContinuation(ShtrihBackgroundService service, se.d_2<? super GetPrintReceiptFlagContinuation> completion) {
      super(completion);
      this.service = service;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Sets the top bit and keeps the lower bits; for example, label 1 becomes 0x80000001, which
      // is -2147483647.
      this.label |= Integer.MIN_VALUE;
      return ShtrihBackgroundService.getPrintReceiptFlag(this.service, this);
   }
}

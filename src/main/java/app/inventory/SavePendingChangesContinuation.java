/*
 * Holds the suspended state of a call to InventoryViewModel.savePendingChanges so the call can be
 * resumed. invokeSuspend stores the incoming result, sets the sign bit of label and calls
 * savePendingChanges again, passing this object as its continuation.
 */
package app.inventory;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel",
   f = "InventoryViewModel.kt",
   l = {192},
   m = "savePendingChanges"
)
public final class SavePendingChangesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public InventoryViewModel owner;
   public Iterator iterator;
   public final InventoryViewModel viewModel;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the top bit, so the lower bits of label keep their
      // stored value.
      this.label |= Integer.MIN_VALUE;
      return InventoryViewModel.savePendingChanges(this.viewModel, (Continuation)this);
   }

   public SavePendingChangesContinuation(InventoryViewModel viewModel, Continuation<? super SavePendingChangesContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }
}

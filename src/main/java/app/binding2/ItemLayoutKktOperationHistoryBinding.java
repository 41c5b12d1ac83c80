/*
 * Abstract binding for a KktOperationHistoryItemModel row that holds the bindable model and passes
 * the local field count unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.kkt.operations.KktOperationHistoryItemModel;

public abstract class ItemLayoutKktOperationHistoryBinding extends ViewDataBinding {
   @Bindable
   public KktOperationHistoryItemModel model;

   public ItemLayoutKktOperationHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}

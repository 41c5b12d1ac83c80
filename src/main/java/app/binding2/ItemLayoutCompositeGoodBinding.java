/*
 * Declares the empty-state text, the item list and the bindable CompositeGoodItemModel for a
 * composite good row; ItemLayoutCompositeGoodBindingImpl fills them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.CompositeGoodItemModel;

public abstract class ItemLayoutCompositeGoodBinding extends ViewDataBinding {
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final RecyclerView recyclerView;
   @Bindable
   public CompositeGoodItemModel model;

   public ItemLayoutCompositeGoodBinding(View root, TextView emptyText, RecyclerView recyclerView, Object bindingComponent) {
      // One local observable slot, which the Impl uses for the model's items LiveData.
      super(bindingComponent, root, 1);
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }
}

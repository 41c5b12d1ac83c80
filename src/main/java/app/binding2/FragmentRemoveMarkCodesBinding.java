/*
 * Declares the remove button, the codes list and the bindable viewModel of the mark-code removal
 * layout. setViewModel stays abstract; the Impl stores the model, sets dirty bit 0x2 and requests
 * a rebind. inflate returns the binding that DataBindingUtil maps to fragment_remove_mark_codes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel;

/**
 * Base binding for the screen that removes mark codes; a subclass provides setViewModel.
 */
public abstract class FragmentRemoveMarkCodesBinding extends ViewDataBinding {
  public static final int CONST_DEFAULT = 0;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final RecyclerView codesList;

  @Bindable
  public EvveVexViewModel viewModel;

  public FragmentRemoveMarkCodesBinding(Object _bindingComponent, View _root,
      Button removeButton, RecyclerView codesList) {
    // One observable local field is reserved for the subclass.
    super(_bindingComponent, _root, 1);
    // Receives the view at bindings index 2 from the Impl; the list comes from index 1.
    this.removeButton = removeButton;
    this.codesList = codesList;
  }

  /**
   * Implementations must also mark the binding dirty, because assigning viewModel alone schedules
   * no rebind.
   */
  public abstract void setViewModel(@Nullable EvveVexViewModel viewModel);

  @NonNull
  public static FragmentRemoveMarkCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_remove_mark_codes, root, attachToRoot);
  }
}

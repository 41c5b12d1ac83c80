/*
 * Holds the views of the invalid-item removal layout as final fields, plus the bindable
 * searchModel. The Impl fills these fields from its mapped bindings array and writes searchModel
 * from setVariable. inflate builds the binding that DataBindingUtil maps to
 * fragment_remove_invalid_items.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.receipts.remove.RemoveInvalidItemsViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for the invalid-item removal search bar and its results list.
 */
public abstract class FragmentRemoveInvalidItemsBinding extends ViewDataBinding {
   @NonNull
   public final Button submitButton;
   @NonNull
   public final EditText queryInput;
   @NonNull
   public final RecyclerView resultsList;
   @NonNull
   public final ImageButton clearButton;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final TextInputLayout inputLayout;
   /**
    * Has no setter in this class; the Impl assigns it in setVariable for id 617, sets dirty bit
    * 0x4 and then requests a rebind.
    */
   @Bindable
   public RemoveInvalidItemsViewModel searchModel;
   /**
    * Always 0.
    */
   public static final int dataVersion;

   static {
      dataVersion = 0;
   }

   /**
    * The Impl passes the views from fixed indices of its bindings array: submit at 6, query at 3,
    * list at 5, clear at 4, empty text at 1 and input layout at 2.
    */
   public FragmentRemoveInvalidItemsBinding(Object bindingComponent, View root, Button submitButton, EditText queryInput, RecyclerView resultsList, ImageButton clearButton, TextView emptyText, TextInputLayout inputLayout) {
      // Two observable slots are reserved. The searchModel has no abstract setter here.
      super(bindingComponent, root, 2);
      this.submitButton = submitButton;
      this.queryInput = queryInput;
      this.resultsList = resultsList;
      this.clearButton = clearButton;
      this.emptyText = emptyText;
      this.inputLayout = inputLayout;
   }

   @NonNull
   public static FragmentRemoveInvalidItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // The generic result is inferred as this type, so a layout mapped to another binding class
      // fails with a cast error.
      return DataBindingUtil.inflate(inflater, R.layout.fragment_remove_invalid_items, root, attachToRoot);
   }
}

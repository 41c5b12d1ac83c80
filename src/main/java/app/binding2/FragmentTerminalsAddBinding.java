/*
 * Declares the data binding base for the fragment_terminals_add layout: eleven view references,
 * one bindable AddTerminalViewModel and an inflate helper. The generated implementation fills
 * these fields from the inflated view tree and does all observing and rebinding.
 */
package app.binding2;

import com.melrinia.cashdesk.android.activity.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.terminal.add.AddTerminalViewModel;

public abstract class FragmentTerminalsAddBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView resultsList;
   @NonNull
   public final ImageSwitcher imageSwitcher;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextInputEditText queryInput;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final Button searchButton;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final Button clearButton;
   @NonNull
   public final TextInputLayout queryLayout;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RecyclerView suggestionsList;
   /**
    * The implementation writes this field in setViewState and then schedules a rebind; assigning
    * the field directly skips that.
    */
   @Bindable
   public AddTerminalViewModel viewState;
   public static final int dataVersion;

   static {
      dataVersion = 0;
   }

   public FragmentTerminalsAddBinding(Object bindingComponent, View root, RecyclerView resultsList, ImageSwitcher imageSwitcher, ConstraintLayout rootLayout, TextInputEditText queryInput, TextView titleText, Button searchButton, TextView emptyText, Button clearButton, TextInputLayout queryLayout, ProgressBar progressBar, RecyclerView suggestionsList) {
      // Three local observer slots are reserved, matching the implementation's registrations for
      // the counterF and paramModels LiveData and the formState observable.
      super(bindingComponent, root, 3);
      this.resultsList = resultsList;
      this.imageSwitcher = imageSwitcher;
      this.rootLayout = rootLayout;
      this.queryInput = queryInput;
      this.titleText = titleText;
      this.searchButton = searchButton;
      this.emptyText = emptyText;
      this.clearButton = clearButton;
      this.queryLayout = queryLayout;
      this.progressBar = progressBar;
      this.suggestionsList = suggestionsList;
   }

   public abstract void setViewState(@Nullable AddTerminalViewModel viewState);

   /**
    * DataBindingUtil returns the binding class generated for R.layout.fragment_terminals_add,
    * typed as this base; root and attachToRoot follow LayoutInflater.inflate semantics.
    */
   public static FragmentTerminalsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.fragment_terminals_add, root, attachToRoot);
   }
}

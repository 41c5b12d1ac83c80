/*
 * Holds the button, text view and progress bar of the dialog_route_sheet_delete layout plus the
 * bindable model, and leaves setModel to a subclass. inflate goes through DataBindingUtil, which
 * builds the binding for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenViewModel;

/**
 * Binding for a layout with a button, a text view and a progress bar, driven by a
 * DeleteLorreRenViewModel.
 */
public abstract class DialogRouteSheetDeleteBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    public DeleteLorreRenViewModel model;

    public DialogRouteSheetDeleteBinding(Object _bindingComponent, View _root,
            Button button, TextView textView, ProgressBar progressBar) {
        // 1 is the count of local observable slots; the subclass uses slot 0 for the model's
        // loading flag.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public abstract void setModel(@Nullable DeleteLorreRenViewModel model);

  @NonNull
  public static DialogRouteSheetDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through to the inflater; with a null root the inflated view
    // is not attached anywhere.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_route_sheet_delete, root, attachToRoot);
  }
}

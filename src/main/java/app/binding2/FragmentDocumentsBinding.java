/*
 * Abstract binding for the documents screen, holding the root linear layout, the progress bar and
 * the bindable loadingState view model; inflate creates it from R.layout.fragment_documents.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.documents.DocumentsViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentDocumentsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public DocumentsViewModel loadingState;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentDocumentsBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, ProgressBar progressBar) {
    // Reserves one observed slot, which the subclass uses for the view model's loading flag.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public abstract void setLoadingState(@Nullable DocumentsViewModel loadingState);

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding class registered for this layout, so callers get
    // the concrete subclass behind this abstract type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_documents, root, attachToRoot);
  }
}

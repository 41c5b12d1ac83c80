/*
 * Abstract data-binding base that holds the root layout, progress bar and item list passed in by a
 * subclass constructor, plus a bindable NewUpdViewModel that setModel must store before it
 * schedules a rebind. The super call reserves two observed local slots; FragmentNewUpdBindingImpl
 * uses them for the items LiveData and the loading flag.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.accounting.newupd.NewUpdViewModel;

public abstract class FragmentNewUpdBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public NewUpdViewModel model;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentNewUpdBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      ProgressBar progressBar, RecyclerView itemList) {
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.itemList = itemList;
  }

  public abstract void setModel(@Nullable NewUpdViewModel model);
}

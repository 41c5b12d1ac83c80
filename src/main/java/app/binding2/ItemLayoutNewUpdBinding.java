/*
 * Declares the abstract binding for a new-UPD list row. It holds its ConstraintLayout in a field
 * named root, a label text view, a total text view and the bindable mSummary. The constructor
 * takes totalText before labelText and observes no fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounting.newupds.NewUpdItemModel;

public abstract class ItemLayoutNewUpdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView totalText;

  @Bindable
  public NewUpdItemModel mSummary;

  public ItemLayoutNewUpdBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, TextView totalText, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.totalText = totalText;
    this.labelText = labelText;
  }
}

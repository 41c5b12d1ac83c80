/*
 * Declares the string parameter row binding's ImageButton and a bindable ButtonParamItem, and
 * reserves one observable slot through the superclass constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.params.ButtonParamItem;

public abstract class ItemLayoutParamStringBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;

  @Bindable
  public ButtonParamItem mModel;

  public ItemLayoutParamStringBinding(Object _bindingComponent, View _root, ImageButton button) {
    super(_bindingComponent, _root, 1);
    this.button = button;
  }
}

/*
 * Abstract data-binding base for a layout that exposes no views or variables, only a refresh hook
 * that subclasses implement.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrintPriceBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  public DialogPrintPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void refresh();
}

/*
 * Abstract binding base with no views or variables that declares a refresh hook and passes its
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrintSlipCopyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public abstract void refresh();

  public DialogPrintSlipCopyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

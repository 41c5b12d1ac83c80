/*
 * Declares the abstract print-link binding: it forwards the binding component, root and
 * observed-field count to ViewDataBinding and leaves refreshViews abstract.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrintLinkBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogPrintLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void refreshViews();

}

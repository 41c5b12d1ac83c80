/*
 * Declares the abstract print-copy binding, whose refresh hook DialogPrintCopyBindingImpl leaves
 * empty.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrintCopyBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public DialogPrintCopyBinding( Object obj,  View view,  int i) {
        super(obj, view, i);
    }
    public abstract void refresh();
}

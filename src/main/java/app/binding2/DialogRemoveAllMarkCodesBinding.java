/*
 * Declares the binding contract for a remove-all-mark-codes dialog. Concrete subclasses pass in
 * the inflated views and implement setItem to push the view model into the item field.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evvevex.RemoveAllMarkCodesViewModel;

/**
 * Holds a button and a label that the subclass binds from RemoveAllMarkCodesViewModel.
 */
public abstract class DialogRemoveAllMarkCodesBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView label;
    @Bindable
    public RemoveAllMarkCodesViewModel item;
    public DialogRemoveAllMarkCodesBinding( View view, Button button2, TextView textView3, Object obj) {
        // The 1 reserves one observable local field slot in ViewDataBinding for a subclass to
        // register.
        super(obj, view, 1);
        this.button   = button2;
        this.label = textView3;
    }

    public abstract void setItem(@Nullable RemoveAllMarkCodesViewModel item);
}

/*
 * Declares the binding for a remainder category row: three text views and a content layout, fixed
 * at construction, plus a bindable PopupInfoItem. No observable local fields are reserved, so the
 * subclass rebinds only after setVariable or invalidateAll.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.popup.PopupInfoItem;

public abstract class ItemLayoutRemainderCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public PopupInfoItem viewModel;

    /**
     * Views are taken positionally: title, subtitle, content layout, then footer.
     */
    public ItemLayoutRemainderCategoryItemBinding(Object obj, View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3) {
        super(obj, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentLayout = constraintLayout;
        this.footerText = textView3;
    }
}

/*
 * Declares the abstract binding for the dialog_confirm_accept_boxes layout, holding its label and
 * action button views and a bindable ActionResultViewModel item that a subclass sets through
 * setItem. Callers get an instance from inflate, which has DataBindingUtil inflate that layout and
 * return its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.printers.state.ActionResultViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class DialogConfirmAcceptBoxesBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button actionButton;

    @Bindable
    public ActionResultViewModel mItem;

    static {
        NONE = 0;
    }

    public DialogConfirmAcceptBoxesBinding(View _root, Button actionButton, TextView label,
            Object _bindingComponent) {
        // Passing 0 as the local field count means no observable fields are watched, so only
        // setItem or a full invalidation marks this binding dirty.
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.actionButton = actionButton;
    }

    public abstract void setItem(@Nullable ActionResultViewModel item);

    @NonNull
    public static DialogConfirmAcceptBoxesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_accept_boxes, root, attachToRoot);
    }
}

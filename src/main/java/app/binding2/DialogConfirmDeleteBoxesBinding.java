/*
 * Declares the abstract binding for a layout with a title text and an action button, plus a
 * bindable ResultViewModel in mViewModel that a subclass sets through setViewModel. Passing 0 as
 * the local field count means no observable fields are tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hilt.deletedialog.ResultViewModel;

public abstract class DialogConfirmDeleteBoxesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @Bindable
    public ResultViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogConfirmDeleteBoxesBinding(View _root, Button actionButton, TextView titleText, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable ResultViewModel viewModel);
}

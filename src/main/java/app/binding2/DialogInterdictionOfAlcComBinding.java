/*
 * Abstract binding holding an action button and a result view model, which a subclass binds
 * through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.viewmodel.ResultViewModel;

public abstract class DialogInterdictionOfAlcComBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @Bindable
    public ResultViewModel mViewModel;

    public DialogInterdictionOfAlcComBinding(Object _bindingComponent, View _root,
            Button actionButton) {
        // Zero local observable fields, so the view model's fields are not watched and updates
        // come through setViewModel or invalidateAll.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable ResultViewModel viewModel);
}

/*
 * Abstract binding base for a dialog holding a text view, a RecyclerView and a button, with a
 * ChooseOrderSubStatusViewModel as its bindable variable. The subclass implements setViewModel and
 * the binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.radio.ChooseOrderSubStatusViewModel;

public abstract class DialogChooseOrderSubstatusBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button button;

    @Bindable
    public ChooseOrderSubStatusViewModel viewModel;

    public DialogChooseOrderSubstatusBinding(Object bindingComponent, View view, TextView textView,
                              RecyclerView recyclerView, Button button) {
        // One local observable slot is reserved; the implementation uses slot 0 for
        // viewModel.items.
        super(bindingComponent, view, 1);
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    public abstract void setViewModel(@Nullable ChooseOrderSubStatusViewModel viewModel);
}

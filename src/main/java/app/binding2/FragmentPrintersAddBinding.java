/*
 * Holds the six views of the add-printer layout as final fields, plus a bindable viewModel slot,
 * for a ViewDataBinding subclass; setViewModel is abstract, so a concrete subclass decides how the
 * view model is stored and rebound.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.printers.add.AddPrinterViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPrintersAddBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPrintersAddBinding(Object component, View root, TextView titleText, Button confirmButton, TextView subtitleText, TextInputLayout inputLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // The third argument of the ViewDataBinding constructor is the count of local observable
        // slots, so a subclass can observe two observables, indexed 0 and 1.
        super(component, root, 2);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable final  AddPrinterViewModel vm);

    @Bindable public AddPrinterViewModel viewModel;

    public static final int DEFAULT_STATE = 0;
}

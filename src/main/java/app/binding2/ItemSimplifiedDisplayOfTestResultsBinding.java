package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.check.viewmodel.EvdaVikItemViewModel;

/**
 * Base binding for one row of a mark code check result: its layout, result image, code and name
 * texts, progress bar and status text.
 */
public abstract class ItemSimplifiedDisplayOfTestResultsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout localModuleLayout;
    @NonNull
    public final ImageView imageResultImage;
    @NonNull
    public final TextView rawCodeView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView11;

    @Bindable
    public EvdaVikItemViewModel viewModel;

    public ItemSimplifiedDisplayOfTestResultsBinding(Object _bindingComponent, View _root, ConstraintLayout localModuleLayout, ImageView imageResultImage,
            TextView rawCodeView, TextView nameView, ProgressBar progressBar, TextView textView11) {
        // Two observable slots: the row's two live sources.
        super(_bindingComponent, _root, 2);
        this.localModuleLayout = localModuleLayout;
        this.imageResultImage = imageResultImage;
        this.rawCodeView = rawCodeView;
        this.nameView = nameView;
        this.progressBar = progressBar;
        this.textView11 = textView11;
    }
}

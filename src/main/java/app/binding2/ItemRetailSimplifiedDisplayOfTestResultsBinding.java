package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evdavik.nav.RetailEvdaVikItemViewModel;

/**
 * Base binding for one row of a mark code check result: its layout, result image, code and name
 * texts, progress bar and status text.
 */
public abstract class ItemRetailSimplifiedDisplayOfTestResultsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout resultLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;

    @Bindable
    public RetailEvdaVikItemViewModel viewModel;

    public ItemRetailSimplifiedDisplayOfTestResultsBinding(Object _bindingComponent, View _root, ConstraintLayout resultLayout, ImageView productImage,
            TextView codeText, TextView nameText, ProgressBar progressBar, TextView statusText) {
        // Three observable slots: the row's two live sources and its processed flag.
        super(_bindingComponent, _root, 3);
        this.resultLayout = resultLayout;
        this.productImage = productImage;
        this.codeText = codeText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}

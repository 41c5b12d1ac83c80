/*
 * Declares the two image buttons, the progress bar and the bindable ProductSalesViewModel of a
 * sales layout, and leaves setViewModel to an implementation. The constructor passes 2 to
 * ViewDataBinding as the number of local observable fields, so an implementation can watch two
 * observables under ids 0 and 1.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reports.sales.ProductSalesViewModel;

/**
 * Abstract binding for two image buttons with a loading indicator, driven by a ProductSalesViewModel.
 */
public abstract class FragmentSalesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ProgressBar loadingIndicator;

    @Bindable
    public ProductSalesViewModel mViewModel;
    @NonNull
    public final ImageButton firstImageButton;
    @NonNull
    public final ImageButton secondImageButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views come in already found, and this constructor only stores them.
     */
    public FragmentSalesBinding(Object _bindingComponent, View _root, ImageButton firstImageButton,
                                   ImageButton secondImageButton, ProgressBar loadingIndicator) {
        super(_bindingComponent, _root, 2);
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.loadingIndicator = loadingIndicator;
    }

    public abstract void setViewModel(@Nullable ProductSalesViewModel ViewModel);

}

/*
 * Declares the views of a receipt-item row that ItemRetailOismCheckBindingImpl fills: two text
 * views, a progress bar and an icon, plus the bindable mStatusModel the subclass reads. The 1
 * passed to super reserves a single observable slot, which the subclass uses for the mark-result
 * LiveData.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evdavik.nav.RetailEvdaVikItemViewModel;

public abstract class ItemRetailOismCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView iconView;

    @Bindable
    public RetailEvdaVikItemViewModel mStatusModel;


    public ItemRetailOismCheckBinding(Object component, View root, TextView titleView,
                            TextView subtitleView, ProgressBar progressBar,
                            ImageView iconView) {
        super(component, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.iconView = iconView;
    }
}

package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evdavik.nav.RetailEvdaVikItemViewModel;

/**
 * Base holder for one marked receipt item row with its three check results (item_retail_oism_cz_check):
 * the code and name texts, a progress bar and an image per check, and the status text.
 */
public abstract class ItemRetailOismCzCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView rawCodeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProgressBar responseProgress;
    @NonNull
    public final ProgressBar localResponseProgress;
    @NonNull
    public final ProgressBar markResultProgress;
    @NonNull
    public final ImageView responseImage;
    @NonNull
    public final ImageView localResponseImage;
    @NonNull
    public final ImageView markResultImage;
    @NonNull
    public final TextView statusText;
    @Bindable
    public RetailEvdaVikItemViewModel viewModel;

    public ItemRetailOismCzCheckBinding(Object bindingComponent, View root, TextView rawCodeText,
            TextView nameText, ProgressBar responseProgress, ProgressBar localResponseProgress,
            ProgressBar markResultProgress, ImageView responseImage, ImageView localResponseImage,
            ImageView markResultImage, TextView statusText) {
        // Three observable slots: the mark result, the response and the processed LiveData.
        super(bindingComponent, root, 3);
        this.rawCodeText = rawCodeText;
        this.nameText = nameText;
        this.responseProgress = responseProgress;
        this.localResponseProgress = localResponseProgress;
        this.markResultProgress = markResultProgress;
        this.responseImage = responseImage;
        this.localResponseImage = localResponseImage;
        this.markResultImage = markResultImage;
        this.statusText = statusText;
    }
}

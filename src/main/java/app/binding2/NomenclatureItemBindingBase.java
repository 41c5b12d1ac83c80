/*
 * Abstract data-binding holder for one nomenclature row. It keeps eight final views handed in by
 * the implementation, plus a bindable viewModel. Reading the model and writing the views are left
 * to the implementing subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.calretec.callbacks.NomenclatureItemViewModel;

/**
 * Views of one nomenclature row (item_layout_nomenclature_item), filled by ItemLayoutNomenclatureItemBindingImpl.
 */
public abstract class NomenclatureItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView focusMarker;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final SimpleDraweeView pictureImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final ImageView visibilityIcon;
    @NonNull
    public final TextView remainText;
    @NonNull
    public final TextView kpiText;

    /**
     * This class neither sets nor reads the field and declares no setter for it; filling the views
     * from it is the subclass's job.
     */
    @Bindable
    public NomenclatureItemViewModel viewModel;

    public NomenclatureItemBindingBase(Object _bindingComponent, View _root, ImageView focusMarker,
            TextView nameText, SimpleDraweeView pictureImage, TextView priceText, TextView quantityText,
            ImageView visibilityIcon, TextView remainText, TextView kpiText) {
        // One observable slot: the row's view model.
        super(_bindingComponent, _root, 1);
        // All eight views are final and annotated non-null, so each must be found in the layout
        // before this constructor runs.
        this.focusMarker = focusMarker;
        this.nameText = nameText;
        this.pictureImage = pictureImage;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.visibilityIcon = visibilityIcon;
        this.remainText = remainText;
        this.kpiText = kpiText;
    }
}

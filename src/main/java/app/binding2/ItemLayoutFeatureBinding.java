/*
 * Declares the views of a feature row and the bindable featureItem they show. A subclass finds the
 * views, passes them to the constructor and does all the binding, while this base only keeps them
 * in final fields so bind code reaches them directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.features.FeatureItemModel;

/**
 * Views of one nomenclature row with its features (item_layout_feature), filled by
 * ItemLayoutFeatureBindingImpl.
 */
public abstract class ItemLayoutFeatureBinding extends ViewDataBinding {

    /**
     * Shown only for a selected row whose features description differs from the plain one, and
     * GONE otherwise.
     */
    @NonNull
    public final ConstraintLayout featureContainer;
    /**
     * Visible exactly when featureItem is selected.
     */
    @NonNull
    public final ConstraintLayout selectionContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView featureNameText;
    @NonNull
    public final TextView featureValueText;
    @NonNull
    public final TextView remainText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    /**
     * Set through the subclass's setVariable, which also marks bit 0x1 and requests a rebind;
     * assigning the field directly schedules nothing.
     */
    @Bindable
    public FeatureItemModel featureItem;

    /**
     * Arguments are matched by position, so swapping two ConstraintLayouts or two TextViews still
     * compiles but binds the wrong views.
     */
    public ItemLayoutFeatureBinding(Object _bindingComponent, View _root,
            ConstraintLayout featureContainer, ConstraintLayout selectionContainer, ImageView iconImage,
            TextView featureNameText, TextView featureValueText, TextView remainText, TextView titleText,
            TextView priceText) {
        // No observable slots: the row rebinds only when featureItem is set again.
        super(_bindingComponent, _root, 0);
        this.featureContainer = featureContainer;
        this.selectionContainer = selectionContainer;
        this.iconImage = iconImage;
        this.featureNameText = featureNameText;
        this.featureValueText = featureValueText;
        this.remainText = remainText;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}

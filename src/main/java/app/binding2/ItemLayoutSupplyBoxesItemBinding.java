/*
 * Declares the views of a supply box row (two images, two texts and two containers) and the
 * bindable item they show. The concrete binding passes views that were already found into this
 * constructor. The row state that the subclass observes is counted in the slot number handed to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounting.form.SupplyBoxesItemModel;

public abstract class ItemLayoutSupplyBoxesItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * Public and not final: setVariable assigns this field directly, then sets dirty bit 0x2 and
     * asks for a rebind.
     */
    @Bindable
    public SupplyBoxesItemModel item;

    public ItemLayoutSupplyBoxesItemBinding(Object _bindingComponent, View _root,
            ConstraintLayout root, ImageView firstImage, ConstraintLayout secondContainer,
            ImageView secondImage, TextView firstText, TextView secondText) {
        // The 1 reserves one observed-field slot; the subclass registers item.itemState in slot 0.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.firstImage = firstImage;
        this.secondContainer = secondContainer;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

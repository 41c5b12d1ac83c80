package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.goods.search.GoodSearchItemViewModel;

/**
 * Base binding of a found good's row: its photo, name, price, quantity, remain and KPI texts and
 * the focus and badge icons.
 */
public abstract class GoodsItemBindingBase extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView nameText;

    public final SimpleDraweeView photoView;

    public final TextView priceText;

    public final TextView summaryText;

    public final ImageView badgeImage;

    public final TextView remainText;

    public final TextView kpiText;

    @Bindable
    public GoodSearchItemViewModel viewModel;

    public GoodsItemBindingBase(Object _bindingComponent, View _root, ImageView iconImage,
            TextView nameText, SimpleDraweeView photoView, TextView priceText, TextView summaryText,
            ImageView badgeImage, TextView remainText, TextView kpiText) {
        // One observed field: the row's view model.
        super(_bindingComponent, _root, 1);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.photoView = photoView;
        this.priceText = priceText;
        this.summaryText = summaryText;
        this.badgeImage = badgeImage;
        this.remainText = remainText;
        this.kpiText = kpiText;
    }
}

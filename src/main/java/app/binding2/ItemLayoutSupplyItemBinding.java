package app.binding2;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.accounting.form.SupplyItemModel;

/**
 * Base binding for a dashboard with header, banner and footer layouts, an image switcher and a
 * list.
 */
public abstract class ItemLayoutSupplyItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageSwitcher imageSwitcher;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView captionView;

    @Bindable
    public SupplyItemModel dashboardState;

    /**
     * The nine view arguments are assigned by position, so their order must match the fields the
     * layout supplies.
     */
    public ItemLayoutSupplyItemBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            ConstraintLayout headerLayout, ImageView avatarView, ConstraintLayout footerLayout,
            TextView titleView, ImageSwitcher imageSwitcher, ConstraintLayout bannerLayout,
            TextView valueView, TextView captionView) {
        // Two observable fields are watched for this layout.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.avatarView = avatarView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.imageSwitcher = imageSwitcher;
        this.bannerLayout = bannerLayout;
        this.valueView = valueView;
        this.captionView = captionView;
    }

}

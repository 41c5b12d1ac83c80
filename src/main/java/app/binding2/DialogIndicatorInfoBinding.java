/*
 * Abstract data binding for the indicator info dialog, holding a confirm button, an icon and the
 * bindable iconItem. inflate hands layout creation to DataBindingUtil, which returns the concrete
 * subclass that implements setIconItem.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import melvitor.MelviTorViewModel;

/**
 * Binding for a layout with an icon and a confirm button, fed by an MelviTorViewModel.
 */
public abstract class DialogIndicatorInfoBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void setIconItem(@Nullable MelviTorViewModel i3);

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView iconView;

    /**
     * Only setIconItem marks the binding dirty and requests a rebind. Assigning this field
     * directly leaves the click listeners bound to the previous item.
     */
    @Bindable
    public MelviTorViewModel iconItem;

    public DialogIndicatorInfoBinding(Object a, View v, Button b1, ImageView i1) {
        // The base class gets RESOURCE_INDEX as its count of observed fields.
        super(a, v, RESOURCE_INDEX);
        this.confirmButton = b1;
        this.iconView = i1;
    }

    @Nullable
    public MelviTorViewModel getIconItem() {
        return iconItem;
    }

    @NonNull
    public static DialogIndicatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for dialog_indicator_info and returns it as this
        // abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_indicator_info, root, attachToRoot);
    }
}

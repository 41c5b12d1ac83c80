package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel;

/**
 * Base binding of the edit-box screen (fragment_supply_box), in the order FragmentSupplyBoxBindingImpl
 * passes its views: add and scan buttons of the floating menu, the item list, the content layout,
 * the title and subtitle labels and fields, and the dim overlay behind the menu.
 */
public abstract class FragmentSupplyBoxBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final FloatingActionsMenu fabMenu;

    @NonNull
    public final FloatingActionButton scanButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView titleEdit;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView subtitleEdit;

    @NonNull
    public final View dimOverlay;

    @Bindable
    public RalbeVoViewModel editBoxModel;

    public FragmentSupplyBoxBinding(Object bindingComponent, View root, FloatingActionButton addButton,
            FloatingActionsMenu fabMenu, FloatingActionButton scanButton, RecyclerView itemList,
            ConstraintLayout contentLayout, TextView titleLabel, TextView titleEdit,
            TextView subtitleLabel, TextView subtitleEdit, View dimOverlay) {
        // Two observed slots: the summary of the box and its item rows.
        super(bindingComponent, root, 2);
        this.addButton = addButton;
        this.fabMenu = fabMenu;
        this.scanButton = scanButton;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.titleEdit = titleEdit;
        this.subtitleLabel = subtitleLabel;
        this.subtitleEdit = subtitleEdit;
        this.dimOverlay = dimOverlay;
    }

    public abstract void setEditBoxModel(@Nullable RalbeVoViewModel editBoxModel);

    @NonNull
    public static FragmentSupplyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_supply_box, root, attachToRoot);
    }
}

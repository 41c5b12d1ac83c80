/*
 * Declares the view handles and the bindable view model for the nomenclature layout, plus a static
 * inflate helper. The constructor stores each view reference, and the subclass implements
 * setNomenclature, computes view state from the model and writes it into these views. Callers
 * either inflate through this class or obtain the binding from DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;

/**
 * View references for the nomenclature selection screen, filled once by the generated subclass and
 * never reassigned.
 */
public abstract class FragmentCalretecBinding extends ViewDataBinding {


    /**
     * In the subclass, addButton and deleteButton come from id-only entries in sViewsWithIds, so
     * no binding expression writes to them.
     */
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final FloatingActionButton deleteButton;
    /**
     * The subclass casts overlay to the Material FloatingActionButton to set its tint and click
     * listener, so the layout view must be of that type.
     */
    @NonNull
    public final View overlay;
    @NonNull
    public final FloatingActionsMenu actionMenu;
    @NonNull
    public final TextView titleText;
    /**
     * The subclass casts divider to RecyclerView and binds the item list into it.
     */
    @NonNull
    public final View divider;
    /**
     * Shown only while the busy state is editable; secondProgress is shown only while it is
     * loading.
     */
    @NonNull
    public final ProgressBar firstProgress;
    @NonNull
    public final ProgressBar secondProgress;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final View footerView;





    public FragmentCalretecBinding(Object _bindingComponent, View _root, FloatingActionButton addButton,
        FloatingActionButton deleteButton, View overlay, FloatingActionsMenu actionMenu,
        TextView titleText, View divider, ProgressBar firstProgress, ProgressBar secondProgress,
        TextView counterText, View footerView) {
        // The third argument is the number of observable fields this binding can register local
        // listeners on; here two slots are reserved.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.overlay = overlay;
        this.actionMenu = actionMenu;
        this.titleText = titleText;
        this.divider = divider;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.counterText = counterText;
        this.footerView = footerView;
    }

    /**
     * Assigning this field directly skips the dirty bit and rebind that setNomenclature performs.
     */
    @Bindable
    public CalretecViewModel mNomenclature;

    public static final int DEFAULT_FLAGS = 0;


    /**
     * Subclasses store the model in mNomenclature and schedule a rebind; passing null clears what
     * the views show.
     */
    public abstract void setNomenclature(@Nullable CalretecViewModel nomenclature);

    @Nullable
    public CalretecViewModel getNomenclature() {
        return mNomenclature;
    }

    /**
     * Returns the binding that DataBindingUtil creates for this layout; with attachToRoot true,
     * the inflated view is added to root.
     */
    @NonNull
    public static FragmentCalretecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_calretec, root, attachToRoot);
    }


}

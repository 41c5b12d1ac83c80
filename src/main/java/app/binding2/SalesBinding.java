/*
 * Holds typed references to the views of a sales screen layout, plus a bindable sales view model,
 * on top of the data binding library's ViewDataBinding. A concrete subclass passes the views in
 * through the constructor and implements setViewModel to accept the model.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class SalesBinding extends ViewDataBinding {
    /**
     * NONE is fixed at zero by the static initializer below rather than at its declaration.
     */
    public static final int NONE;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ConstraintLayout firstContainer;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ConstraintLayout secondContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ConstraintLayout thirdContainer;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView pagesList;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ConstraintLayout fourthContainer;

    @NonNull
    public final ConstraintLayout fifthContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ConstraintLayout sixthContainer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @Bindable
    public SalesViewModel mVm;

    static {
        NONE = 0;
    }

    /**
     * Views are matched to fields only by argument position, and several arguments share a type,
     * so swapping two ImageView or ConstraintLayout arguments still compiles but wires the wrong
     * view.
     */
    public SalesBinding(Object _bindingComponent, View _root, ImageView firstIcon, ConstraintLayout firstContainer, ImageView secondIcon, ConstraintLayout secondContainer, TextView title, ImageView thirdIcon, ConstraintLayout thirdContainer, ProgressBar loadingBar, RecyclerView pagesList, ImageView fourthIcon, ConstraintLayout fourthContainer, ConstraintLayout fifthContainer, View divider, TabLayout tabs, ConstraintLayout sixthContainer, TextView subtitle, TextView caption) {
        // The 3 is the local field count for ViewDataBinding, the number of observable slots the
        // base class reserves for this binding.
        super(_bindingComponent, _root, 3);
        this.firstIcon = firstIcon;
        this.firstContainer = firstContainer;
        this.secondIcon = secondIcon;
        this.secondContainer = secondContainer;
        this.title = title;
        this.thirdIcon = thirdIcon;
        this.thirdContainer = thirdContainer;
        this.loadingBar = loadingBar;
        this.pagesList = pagesList;
        this.fourthIcon = fourthIcon;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.divider = divider;
        this.tabs = tabs;
        this.sixthContainer = sixthContainer;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    /**
     * The parameter is nullable, so a caller may clear the model; how it is stored and applied is
     * left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable SalesViewModel vm);
}

/*
 * Holds the views of the profile layout and the profile view model for a data binding. The inflate
 * helper asks DataBindingUtil to build the binding for that layout, and the concrete binding's
 * constructor passes each view into this class once. setViewModel is left to subclasses, which
 * write mViewModel and schedule a rebind. getViewModel only reads that field back. The class keeps
 * no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileUserViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for the list screen. It holds the views that have ids, and subclasses bind the
 * profile view model.
 */
public abstract class FragmentProfileUserBinding extends ViewDataBinding {

    /**
     * Always 0, since it is set once in the static block.
     */
    public static final int DEFAULT_VALUE;
    @Bindable
    public app.profile.ProfileUserViewModel mViewModel;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final ImageSwitcher primaryImageSwitcher;
    @NonNull
    public final ImageSwitcher secondaryImageSwitcher;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final TextView summaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are matched to fields by position alone. Swapping two arguments of the same type,
     * such as two ConstraintLayouts or the two RecyclerViews, still compiles but binds the wrong
     * views.
     */
    public FragmentProfileUserBinding(Object _bindingComponent, View _root, RecyclerView itemsList
        , RecyclerView secondaryList, ImageSwitcher primaryImageSwitcher, ImageSwitcher secondaryImageSwitcher
        , SimpleDraweeView avatarImage, ConstraintLayout rootLayout, TextView titleText
        , ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout bodyLayout
        , ConstraintLayout footerLayout, ConstraintLayout actionLayout, ConstraintLayout toolbarLayout
        , Button actionButton, ConstraintLayout summaryLayout, TextView summaryText
    ) {
        // The 3 is the number of observable fields this binding may register for change tracking.
        super(_bindingComponent, _root, 3);
        this.itemsList = itemsList;
        this.secondaryList = secondaryList;
        this.primaryImageSwitcher = primaryImageSwitcher;
        this.secondaryImageSwitcher = secondaryImageSwitcher;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.toolbarLayout = toolbarLayout;
        this.actionButton = actionButton;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
    }

    /**
     * A subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable app.profile.ProfileUserViewModel viewModel);

    /**
     * This stays null until setViewModel runs, and becomes null again whenever setViewModel is
     * given null.
     */
    @Nullable
    public app.profile.ProfileUserViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The return type is inferred from the call, so the binding built for this layout comes
        // back as this base type. With attachToRoot false, root only supplies layout parameters
        // and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_user, root, attachToRoot);
    }
}

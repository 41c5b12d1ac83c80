/*
 * Declares the abstract data binding for the promotion picture layout, with three bound variables
 * and three views, and leaves the setters and rebinding to a subclass. The inflate method inflates
 * the layout through DataBindingUtil and returns the binding class registered for it. That class's
 * constructor passes the mapped views here, and its setters assign the public fields that the
 * getters return.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion;
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion;
import com.facebook.drawee.view.SimpleDraweeView;

import app.promotion.picture.PromotionPictureViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Abstract binding with three bindable variables and three views; a subclass implements the
 * setters and the rebind.
 */
public abstract class FragmentPromotionPictureBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    /**
     * These fields are public so the subclass setters can assign them. Writing one directly skips
     * the setter, so no dirty bit is set and no rebind is requested.
     */
    @Bindable public PromotionPictureViewModel mProductGroup;
    @Bindable public OrganizationPromotion mOrganizationPromotion;
    @Bindable public Promotion mPromotion;
    /**
     * Each view is assigned once in the constructor and never reassigned.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final SimpleDraweeView imageView;
    @NonNull public final Button actionButton;

    public FragmentPromotionPictureBinding(Object object, View view, ProgressBar progressBar, SimpleDraweeView imageView, Button actionButton) {
        // Reserves two local field slots for observables the subclass registers.
        super(object, view, 2);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    /**
     * Implementations store the value in the matching field, mark it dirty and request a rebind.
     */
    public abstract void setOrganizationPromotion(@Nullable OrganizationPromotion organizationPromotion);

    public abstract void setPromotion(@Nullable Promotion promotion);

    public abstract void setProductGroup(@Nullable PromotionPictureViewModel promotionPictureViewModel);

    @Nullable public OrganizationPromotion getOrganizationPromotion() { return mOrganizationPromotion; }

    @Nullable public Promotion getPromotion() { return mPromotion; }

    @Nullable public PromotionPictureViewModel getProductGroup() { return mProductGroup; }

    @NonNull
    public static FragmentPromotionPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_picture, root, attachToRoot);
    }
}

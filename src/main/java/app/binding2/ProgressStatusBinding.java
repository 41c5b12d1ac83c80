/*
 * Keeps final references to a status row's views (two texts for title and subtitle, two progress
 * bars, two images and a status text) alongside a bindable state object. Concrete subclasses read
 * that state when binding it onto these views, which are assigned once at construction and never
 * reassigned.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evdavik.nav.RetailEvdaVikItemViewModel;

public abstract class ProgressStatusBinding extends ViewDataBinding {

    /**
     * Read by subclasses during a rebind; only this field changes after construction, not the view
     * references below.
     */
    @Bindable
    public RetailEvdaVikItemViewModel mViewState;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar secondaryLoadingBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView statusText;

    public ProgressStatusBinding(Object _bindingComponent, View _root, TextView titleText
        , TextView subtitleText, ProgressBar loadingBar, ProgressBar secondaryLoadingBar
        , ImageView iconImage, ImageView badgeImage, TextView statusText
    ) {
        // Three observable local fields are reserved, so up to three observed objects can each
        // mark this binding dirty and request a rebind.
        super(_bindingComponent, _root, 3);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.secondaryLoadingBar = secondaryLoadingBar;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
    }
}

/*
 * Declares the typed view references and the bindable model slot for a card with a photo, a title
 * and a subtitle. ItemLayoutBeerOpeningBindingImpl fills these views from cardState in
 * executeBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.pririfen.PririFenItemModel;

public abstract class ItemLayoutBeerOpeningBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Set this through setVariable with id 266 in the Impl class, which also marks the bindings
     * dirty. Assigning the field directly does not schedule a rebind.
     */
    @Bindable
    public PririFenItemModel cardState;

    public ItemLayoutBeerOpeningBinding(Object _bindingComponent, View _root, SimpleDraweeView photoView,
            ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
        // Passes 0 local observable slots, so the Impl registers no observers and its
        // onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.photoView = photoView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}

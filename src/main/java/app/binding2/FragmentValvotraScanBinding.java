/*
 * Declares the views of the scan layout as final fields, plus a bindable view model, which a
 * generated subclass fills in. inflate asks DataBindingUtil to inflate fragment_valvotra_scan and
 * returns the binding it creates. That binding's constructor passes the mapped views here in a
 * fixed order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.evrilio.EvriLioViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding of the Valvotra order scan screen (fragment_valvotra_scan); FragmentValvotraScanBindingImpl
 * binds it to an EvriLioViewModel.
 */
public abstract class FragmentValvotraScanBinding extends ViewDataBinding {
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView bitmapImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button eventButton;
    @NonNull
    public final TextView primaryHint;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView stateText;

    /**
     * Written by the subclass's setVariable, which also sets its dirty bit and requests a rebind;
     * null is accepted.
     */
    @Bindable
    public EvriLioViewModel viewModel;

    public FragmentValvotraScanBinding(Object _bindingComponent, View _root, Button secondaryButton,
            Button primaryButton, TextView hintText, ImageView bitmapImage,
            ConstraintLayout contentLayout, Button eventButton, TextView primaryHint,
            TextView textView, TextView stateText) {
        // One observable slot: the view model's uiState.
        super(_bindingComponent, _root, 1);
        // Each field is assigned only here, so it keeps the view passed in at construction for the
        // binding's lifetime.
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.hintText = hintText;
        this.bitmapImage = bitmapImage;
        this.contentLayout = contentLayout;
        this.eventButton = eventButton;
        this.primaryHint = primaryHint;
        this.textView = textView;
        this.stateText = stateText;
    }

    @NonNull
    public static FragmentValvotraScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_valvotra_scan, root, attachToRoot);
    }
}

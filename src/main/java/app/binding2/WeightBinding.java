/*
 * Binds a weight entry screen: an icon, a title, a clear image, confirm and apply buttons, and
 * three text inputs, two of them wrapped in TextInputLayouts. A WeightViewModel is set through
 * setViewModel, which a concrete subclass implements. The static inflate helper builds an instance
 * from the fragment_nomenclature_weight layout, so callers never deal with the layout id
 * themselves.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.weight.WeightViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class WeightBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ImageView clearImage;
    /**
     * Unlike the first two inputs, this one has no TextInputLayout reference kept for it.
     */
    @NonNull
    public final TextInputEditText thirdInput;

    @Bindable
    public WeightViewModel viewModel;

    public WeightBinding(Object bindingComponent, View view, ImageView iconImage, Button confirmButton,
                         TextView titleText, TextInputEditText firstInput, TextInputLayout firstInputLayout,
                         TextInputEditText secondInput, TextInputLayout secondInputLayout, Button applyButton,
                         ImageView clearImage, TextInputEditText thirdInput) {
        // One observable local field is reserved for this layout.
        super(bindingComponent, view, 1);
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.applyButton = applyButton;
        this.clearImage = clearImage;
        this.thirdInput = thirdInput;
    }

    public abstract void setViewModel(@Nullable WeightViewModel viewModel);

    @NonNull
    public static WeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding class for this layout id, and the result is
        // returned as a WeightBinding. With attachToRoot true the inflated view is added to root.
        // With root null, no parent layout params are applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_nomenclature_weight, root, attachToRoot);
    }
}

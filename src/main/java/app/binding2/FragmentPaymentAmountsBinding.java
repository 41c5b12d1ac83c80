/*
 * Holds the views of a payment amounts layout as public final fields, together with a bindable
 * PaymentAmountsViewModel, so that a concrete data-binding subclass can write into them when it
 * rebinds. The subclass passes every view into the constructor already resolved, and each one is
 * stored in the field of the same name. The bound model is supplied through setItem, and mItem is
 * the bindable field for it.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.payment.amounts.PaymentAmountsViewModel;

/**
 * Abstract data binding for a layout whose views are all handed in through the constructor; the
 * concrete subclass supplies setItem and the rebind logic.
 */
public abstract class FragmentPaymentAmountsBinding extends ViewDataBinding {
    /**
     * A compile-time constant, so any code that reads it gets the value 0 inlined.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Public and not final, and never assigned in this class, so it stays null until something
     * outside this constructor stores a model in it.
     */
    @Bindable public PaymentAmountsViewModel mItem;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final ImageSwitcher imageSwitcher;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final TextInputLayout titleInput;
    @NonNull public final Button saveButton;
    @NonNull public final Button cancelButton;
    @NonNull public final TextView titleView;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final LinearLayout topLayout;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextInputLayout firstInput;
    @NonNull public final TextInputLayout secondInput;
    @NonNull public final TextInputLayout thirdInput;
    @NonNull public final TextInputLayout fourthInput;
    @NonNull public final TextView firstLabel;
    @NonNull public final TextView secondLabel;

    /**
     * Several parameters share a type, such as four TextInputLayouts in a row and three
     * LinearLayouts in a row. A caller that swaps two of them still compiles but puts views in the
     * wrong fields, so the argument order must match this signature exactly.
     */
    public FragmentPaymentAmountsBinding(Object object, View view, LinearLayout headerLayout, ImageSwitcher imageSwitcher, ConstraintLayout rootLayout, TextInputLayout titleInput, Button saveButton, Button cancelButton, TextView titleView, RelativeLayout contentLayout, LinearLayout topLayout, LinearLayout bottomLayout, LinearLayout footerLayout, ProgressBar progressBar, TextInputLayout firstInput, TextInputLayout secondInput, TextInputLayout thirdInput, TextInputLayout fourthInput, TextView firstLabel, TextView secondLabel) {
        // The third argument is the number of observable fields this binding can watch, so one
        // local field slot is reserved for change tracking.
        super(object, view, 1);
        this.headerLayout = headerLayout;
        this.imageSwitcher = imageSwitcher;
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Nullable: passing null is allowed and should clear what the layout shows from the item.
     */
    public abstract void setItem(@Nullable PaymentAmountsViewModel paymentAmountsViewModel);
}

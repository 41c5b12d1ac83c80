/*
 * Base of a data binding holding two text input layouts and one text view, with an
 * IntroductionPaymentViewModel in data that subclasses store through setData.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payments.intro.IntroductionPaymentViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentIntoductionPaymentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final TextInputLayout footingTypeLayout;
    @NonNull
    public final TextInputLayout payTypeLayout;
    @NonNull
    public final TextView sumLabel;
    @Bindable
    public IntroductionPaymentViewModel data;

    public abstract void setData(@Nullable IntroductionPaymentViewModel data2);

    /**
     * Parameters fill the fields in order: firstLayout2 becomes footingTypeLayout, secondLayout2
     * payTypeLayout and errorText2 sumLabel. The 1 reserves one observable slot.
     */
    public FragmentIntoductionPaymentBinding(Object bindingComponent, View root, TextInputLayout firstLayout2, TextInputLayout secondLayout2, TextView errorText2) {
        super(bindingComponent, root, 1);
        this.footingTypeLayout = firstLayout2;
        this.payTypeLayout = secondLayout2;
        this.sumLabel = errorText2;
    }
}

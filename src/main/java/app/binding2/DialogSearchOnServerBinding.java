/*
 * Declares the abstract data-binding base for the search dialog layout. It holds final references
 * to the button, the title, four input layouts and two edit texts, which a subclass maps and
 * passes in, plus the bindable formState. Callers get an instance through inflate, then call
 * setFormState, whose implementation stores the state and schedules a rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.period.FormState;
import com.melrinia.cashdesk.android.activity.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the receipts' search-on-server dialog (ReceiptsSearchDialog): from-date, period,
 * to-date and session-number fields and a search button.
 */
public abstract class DialogSearchOnServerBinding extends ViewDataBinding {
    /**
     * Zero, used only as the base of the observable slot count, so the constructor passes 0 + 2 =
     * 2.
     */
    public static final int RESOURCE_INDEX = 0;

    public abstract void setFormState(@Nullable FormState f4);

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final TextInputEditText numberInput;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText amountInput;

    /**
     * Written by setFormState and read by the subclass during executeBindings and from its
     * text-change listener.
     */
    @Bindable
    public FormState formState;

    public DialogSearchOnServerBinding(Object a, View v, Button b1, TextView v2, TextInputLayout t3, TextInputEditText t4, TextInputLayout t5, TextInputLayout t6, TextInputLayout t7, TextInputEditText t8) {
        // Two observed field slots, so the subclass registers observables in slots 0 and 1.
        super(a, v, RESOURCE_INDEX + 2);
        this.submitButton = b1;
        this.titleView = v2;
        this.numberLayout = t3;
        this.numberInput = t4;
        this.dateLayout = t5;
        this.nameLayout = t6;
        this.amountLayout = t7;
        this.amountInput = t8;
    }

    @NonNull
    public static DialogSearchOnServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The layout id selects the generated binding; with attachToRoot false, root only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_search_on_server, root, attachToRoot);
    }
}

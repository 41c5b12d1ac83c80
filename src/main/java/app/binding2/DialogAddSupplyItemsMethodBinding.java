/*
 * Abstract binding for the add-supply-items method dialog, exposing its two radio buttons and a
 * DocumentViewModel variable. The concrete subclass implements setOption. inflate goes through
 * DataBindingUtil, which looks up that subclass for the layout id, so callers never construct it
 * directly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import app.document.DocumentViewModel;

/**
 * Binding for a pair of radio buttons bound to a DocumentViewModel.
 */
public abstract class DialogAddSupplyItemsMethodBinding extends ViewDataBinding {
    /**
     * Both buttons are assigned once in the constructor from views the caller has already located
     * in the inflated layout.
     */
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @Bindable
    public DocumentViewModel option;

    public DialogAddSupplyItemsMethodBinding(Object _bindingComponent, View _root,
            RadioButton firstRadio, RadioButton secondRadio) {
        // Zero observable fields: changes only reach the views when the option is set again.
        super(_bindingComponent, _root, 0);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public abstract void setOption(@Nullable DocumentViewModel option);

    @NonNull
    public static DialogAddSupplyItemsMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_supply_items_method, root, attachToRoot);
    }
}

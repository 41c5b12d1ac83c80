/*
 * A minimal binding with a single title text view and a bindable ScannerItemHolder. The
 * constructor stores that view and reserves no observable local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scanner.ui.ScannerItemHolder;

public abstract class ScannerItemBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    public ScannerItemHolder item;

    public ScannerItemBase(Object bindingComponent, View view, TextView titleText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
    }
}

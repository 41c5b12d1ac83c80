/*
 * Abstract binding base holding a close button, a title text view and a bindable view-model field;
 * subclasses implement setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel;

public abstract class DialogPrintReceiptBinding extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView titleText;
    @Bindable
    public PrintReceiptViewModel mViewModel;

    static {
        // Assigned in the static block rather than inline, so NONE is not a compile-time constant
        // and is read at run time.
        NONE = 0;
    }

    public DialogPrintReceiptBinding(View _root, Button closeButton, TextView titleText,
                               Object _bindingComponent) {
        // The base receives the binding component first, although this constructor takes it last.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(@Nullable PrintReceiptViewModel viewModel);
}

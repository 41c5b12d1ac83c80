/*
 * Holds typed references to a comment layout's text input and counter text, plus a bindable view
 * model slot. Concrete subclasses supply setViewModel and the logic that pushes model values into
 * these views, while this base fixes the view references once at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class CommentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @Bindable
    public PurchaseInvoiceCommentViewModel viewModel;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText commentInput;
    @NonNull
    public final TextView commentCounterText;

    static {
        DEFAULT_VALUE = 0;
    }

    public CommentBinding(Object _bindingComponent, View _root, com.google.android.material.textfield.TextInputEditText commentInput
        , TextView commentCounterText
    ) {
        // The last argument reserves one observable local field in the base binding, so a single
        // observed object can mark this binding dirty and trigger a rebind.
        super(_bindingComponent, _root, 1);
        this.commentInput = commentInput;
        this.commentCounterText = commentCounterText;
    }

    /**
     * Subclasses store the model and schedule a rebind; the annotation allows null to be passed.
     */
    public abstract void setViewModel(@Nullable PurchaseInvoiceCommentViewModel viewModel);
}

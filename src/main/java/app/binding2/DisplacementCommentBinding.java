/*
 * Holds the comment dialog's two views, an input field and a title, for Android data binding,
 * along with the view model that feeds them. setComment is abstract, so attaching the model is
 * left to a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DisplacementCommentBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final TextInputEditText inputField;
    @Bindable
    public DisplacementDocumentCommentViewModel comment;
    @NonNull
    public final TextView titleView;
    public DisplacementCommentBinding( Object obj,  View view,  TextInputEditText textInputEditText,  TextView textView) {
        // The 1 passed to ViewDataBinding is the number of local observable fields the binding
        // tracks for this layout.
        super(obj, view, 1);
        this.inputField = textInputEditText;
        this.titleView  = textView;
    }

    public abstract void setComment(@Nullable DisplacementDocumentCommentViewModel displacementCommentItem);
}

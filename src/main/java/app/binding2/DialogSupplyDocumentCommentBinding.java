/*
 * Declares the data-binding contract for the supply document comment dialog. It holds a bindable
 * comment view model and two views, the edit field and its label, which a subclass fills in and
 * rebinds through setComment.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogSupplyDocumentCommentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public SupplyDocumentCommentViewModel comment;

  @NonNull
  public final TextInputEditText commentField;

  @NonNull
  public final TextView commentLabel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogSupplyDocumentCommentBinding(Object _bindingComponent, View _root, TextInputEditText commentField,
      TextView commentLabel) {
    // The 1 reserves one observable slot that a subclass can use to track changes.
    super(_bindingComponent, _root, 1);
    this.commentField = commentField;
    this.commentLabel = commentLabel;
  }

  public abstract void setComment(@Nullable SupplyDocumentCommentViewModel comment);
}

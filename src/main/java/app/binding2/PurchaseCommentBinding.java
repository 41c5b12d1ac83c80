/*
 * Binds the purchase order comment dialog layout to its comment view model, keeping the comment
 * input field and its label as final fields set by the constructor. The static inflate method
 * builds the binding from that layout, and the view model is passed in later through the abstract
 * setComment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.melrinia.cashdesk.android.activity.R;

public abstract class PurchaseCommentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public PurchaseOrderCommentViewModel comment;

  @NonNull
  public final TextInputEditText commentField;

  @NonNull
  public final TextView commentLabel;

  static {
    DEFAULT_VALUE = 0;
  }

  public PurchaseCommentBinding(Object _bindingComponent, View _root, TextInputEditText commentField,
      TextView commentLabel) {
    // Passes 1 as the number of observable local fields this binding tracks, fewer than the 3 used
    // by the order screen binding.
    super(_bindingComponent, _root, 1);
    this.commentField = commentField;
    this.commentLabel = commentLabel;
  }

  /**
   * The comment field is not assigned anywhere in this class, so it stays null until this is
   * called. Null is accepted.
   */
  public abstract void setComment(@Nullable PurchaseOrderCommentViewModel comment);

  @NonNull
  public static PurchaseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_purchase_order_comment, root, attachToRoot);
  }
}

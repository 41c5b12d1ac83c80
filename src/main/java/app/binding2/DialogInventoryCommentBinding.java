/*
 * Abstract binding for a comment input and a hint text view, holding the inventory comment view
 * model that a subclass binds through setComment.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel;

public abstract class DialogInventoryCommentBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final TextInputEditText commentInput;
  @Bindable
  public InventoryCommentViewModel comment;
  @NonNull
  public final TextView hintView;
  
  public DialogInventoryCommentBinding(Object paramObject, View paramView, TextInputEditText paramTextInputEditText, TextView paramTextView)
  {
    // One local observable slot, which the subclass uses to watch the comment state so that
    // changes to it refresh the input.
    super(paramObject, paramView, 1);
    commentInput = paramTextInputEditText;
    hintView = paramTextView;
  }
  
  public abstract void setComment(@Nullable InventoryCommentViewModel paramCommentDialogViewModel);
}

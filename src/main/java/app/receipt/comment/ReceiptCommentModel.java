package app.receipt.comment;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

/**
 * Bindable holder of the comment text, which starts empty rather than null.
 */
public final class ReceiptCommentModel extends BaseObservable {
   @NotNull
   public String text = "";
}

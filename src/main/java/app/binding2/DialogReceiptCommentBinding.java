/*
 * Declares the receipt comment dialog's binding: an input field, a status text and a bindable
 * ReceiptCommentViewModel, with setItem left to a subclass. inflate loads the
 * dialog_receipt_comment layout through DataBindingUtil, which returns the binding class
 * registered for that layout.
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

import com.google.android.material.textfield.TextInputEditText;

import app.receipt.comment.ReceiptCommentViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class DialogReceiptCommentBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@Bindable
	public ReceiptCommentViewModel item;
	@NonNull
	public final TextInputEditText inputField;
	@NonNull
	public final TextView statusText;

	public DialogReceiptCommentBinding(Object _bindingComponent, View _root, TextInputEditText inputField,
	                            TextView statusText) {
		// The last argument reserves one observable slot that a subclass can register against.
		super(_bindingComponent, _root, 1);
		this.inputField = inputField;
		this.statusText = statusText;
	}

	/**
	 * The annotation allows null, so callers may clear the bound model.
	 */
	public abstract void setItem(@Nullable ReceiptCommentViewModel item);

	@NonNull
	public static DialogReceiptCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                          boolean attachToRoot) {
		// With attachToRoot false, the inflated view is not added to root; root may be null.
		return DataBindingUtil.inflate(inflater, R.layout.dialog_receipt_comment, root, attachToRoot);
	}
}

package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.receipt.comment.ReceiptCommentViewModel;

public abstract class TextInputPairBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@Bindable
	public ReceiptCommentViewModel item;
	@NonNull
	public final TextInputEditText inputField;
	@NonNull
	public final TextView statusText;

	/**
	 * One observable slot is passed to the base class, so a subclass may watch a single observable
	 * field.
	 */
	public TextInputPairBinding(Object _bindingComponent, View _root, TextInputEditText inputField,
	                            TextView statusText) {
		super(_bindingComponent, _root, 1);
		this.inputField = inputField;
		this.statusText = statusText;
	}

	/**
	 * A null item is allowed and leaves the bound views without model data.
	 */
	public abstract void setItem(@Nullable ReceiptCommentViewModel item);
}

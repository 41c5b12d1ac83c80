/*
 * Declares the abstract data binding for the refund dialog layout, with its two EditText views and
 * a bindable ValvotraOrderRefundViewModel. A subclass implements setViewModel, and inflate builds
 * the binding through DataBindingUtil.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.valvotra.refund.ValvotraOrderRefundViewModel;

public abstract class DialogValvotraOrderRefundBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@Bindable
	public ValvotraOrderRefundViewModel viewModel;
	@NonNull
	public final EditText firstEditText;
	@NonNull
	public final EditText secondEditText;

	public DialogValvotraOrderRefundBinding(Object _bindingComponent, View _root, EditText firstEditText,
	                           EditText secondEditText) {
		// The 1 reserves one observable local field slot for the subclass to register.
		super(_bindingComponent, _root, 1);
		this.firstEditText = firstEditText;
		this.secondEditText = secondEditText;
	}

	public abstract void setViewModel(@Nullable ValvotraOrderRefundViewModel viewModel);

	@NonNull
	public static DialogValvotraOrderRefundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Inflates the refund dialog layout and returns the binding that the data binding library
		// produced for it.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_order_refund, root, attachToRoot);
	}
}

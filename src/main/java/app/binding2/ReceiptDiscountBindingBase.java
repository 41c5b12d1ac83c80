/*
 * Holds typed references to the views of the receipt discount layout, plus a bindable slot for the
 * discount view model. A subclass passes the views in through the constructor. Callers get an
 * instance from inflate, which asks the data binding library to build the binding registered for
 * that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView;
import com.google.android.material.textfield.TextInputLayout;

import app.receipt.discount.ReceiptDiscountViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class ReceiptDiscountBindingBase extends ViewDataBinding {
	public static final int DEFAULT_ID;

	@NonNull
	public final Button cancelButton;
	@NonNull
	public final Button confirmButton;
	@NonNull
	public final DiscountInputView discountInput;
	@NonNull
	public final EditText amountEdit;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleText;
	/**
	 * The toolbar is the only view reference allowed to be null, so code that touches it must
	 * check it first.
	 */
	@Nullable
	public final Toolbar toolbar;
	@NonNull
	public final ImageSwitcher imageSwitcher;
	@NonNull
	public final ConstraintLayout topLayout;
	@NonNull
	public final ConstraintLayout bottomLayout;
	@NonNull
	public final RecyclerView itemList;
	@NonNull
	public final TextView totalText;
	@NonNull
	public final TextInputLayout inputLayout;

	/**
	 * Marked bindable so changes to this property can be signalled by id; this class declares no
	 * setter for it.
	 */
	@Bindable
	public ReceiptDiscountViewModel mViewModel;

	static {
		DEFAULT_ID = 0;
	}

	public ReceiptDiscountBindingBase(Object _bindingComponent, View _root, Button cancelButton, Button confirmButton,
			DiscountInputView discountInput, EditText amountEdit, ImageView iconView, TextView titleText, Toolbar toolbar,
			ImageSwitcher imageSwitcher, ConstraintLayout topLayout, ConstraintLayout bottomLayout, RecyclerView itemList, TextView totalText,
			TextInputLayout inputLayout) {
		// The 2 tells the base binding how many observable local fields it tracks change listeners
		// for.
		super(_bindingComponent, _root, 2);
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.discountInput = discountInput;
		this.amountEdit = amountEdit;
		this.iconView = iconView;
		this.titleText = titleText;
		this.toolbar = toolbar;
		this.imageSwitcher = imageSwitcher;
		this.topLayout = topLayout;
		this.bottomLayout = bottomLayout;
		this.itemList = itemList;
		this.totalText = totalText;
		this.inputLayout = inputLayout;
	}

	@NonNull
	public static ReceiptDiscountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The library picks the binding class from the layout id, and the generic return is cast
		// to this type. A layout bound to some other class would fail here with a class cast
		// error.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_discount, root, attachToRoot);
	}
}

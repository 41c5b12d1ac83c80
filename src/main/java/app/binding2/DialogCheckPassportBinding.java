/*
 * Declares the binding for the dialog_check_passport layout, with title and subtitle text views, a
 * confirm button, an image button and a bindable OrderActionViewModel item. The inflate factory
 * goes through DataBindingUtil, which returns the concrete subclass that implements setItem and
 * attaches the click handlers.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.order.viewmodel.OrderActionViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class DialogCheckPassportBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@Bindable
	public OrderActionViewModel item;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final Button confirmButton;
	@NonNull
	public final ImageButton iconButton;
	@NonNull
	public final TextView subtitleText;

	/**
	 * The views must arrive in this order: title, confirm button, image button, subtitle. The Impl
	 * passes mapped slots 3, 1, 2 and 4 for them.
	 */
	public DialogCheckPassportBinding(Object _bindingComponent, View _root, TextView titleText, Button confirmButton,
	                        ImageButton iconButton, TextView subtitleText) {
		// Zero observable slots: this binding watches no observable fields, so the item only
		// changes through setItem.
		super(_bindingComponent, _root, 0);
		this.titleText = titleText;
		this.confirmButton = confirmButton;
		this.iconButton = iconButton;
		this.subtitleText = subtitleText;
	}

	/**
	 * The item may be null.
	 */
	public abstract void setItem(@Nullable OrderActionViewModel item);

	/**
	 * With attachToRoot false, the parent only supplies layout parameters and the inflated view is
	 * not added to it.
	 */
	@NonNull
	public static DialogCheckPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                       boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.dialog_check_passport, root, attachToRoot);
	}
}

/*
 * Declares the view handles and the bindable view model for the fragment_alcohol_mark layout. Its
 * inflate method goes through DataBindingUtil, which returns the layout's concrete binding with
 * these views already found.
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

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel;

public abstract class FragmentAlcoholMarkBinding extends ViewDataBinding {
	public static final int DEFAULT_ID;

	@NonNull
	public final Button button;
	@NonNull
	public final ImageButton scanButton;
	@NonNull
	public final TextView statusText;

	/**
	 * Writing this field directly does not schedule a rebind; the concrete binding's setVariable
	 * also marks the model dirty.
	 */
	@Bindable
	public NorleVioViewModel mViewModel;

	static {
		DEFAULT_ID = 0;
	}

	public FragmentAlcoholMarkBinding(Object _bindingComponent, View _root, Button button, ImageButton scanButton,
			TextView statusText) {
		// The 1 reserves one observable slot, and the concrete binding uses slot 0 to watch the
		// view model's barcode state.
		super(_bindingComponent, _root, 1);
		this.button = button;
		this.scanButton = scanButton;
		this.statusText = statusText;
	}

	@NonNull
	public static FragmentAlcoholMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_alcohol_mark, root, attachToRoot);
	}
}

/*
 * Declares the abstract data binding for the online orders filter screen, which holds two
 * checkboxes and the bindable view model. inflate hands the layout to DataBindingUtil and returns
 * the result as this type. Callers then pass a view model through setFilter. Its implementation
 * stores the view model in mViewModel, marks it dirty and schedules a rebind that sets both
 * checkboxes from the filter state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel;

/**
 * Base binding for the online orders filter with two checkboxes; subclasses supply setFilter.
 */
public abstract class FragmentOnlineOrdersRetailFilterBinding extends ViewDataBinding {
	public static final int DEFAULT_ID;

	@NonNull
	public final AppCompatCheckBox firstCheckBox;
	@NonNull
	public final AppCompatCheckBox secondCheckBox;

	@Bindable
	public OnlineOrdersRetailFilterViewModel mViewModel;

	static {
		DEFAULT_ID = 0;
	}

	public FragmentOnlineOrdersRetailFilterBinding(Object _bindingComponent, View _root, AppCompatCheckBox firstCheckBox,
			AppCompatCheckBox secondCheckBox) {
		// Allows one observable slot for subclasses to register against.
		super(_bindingComponent, _root, 1);
		this.firstCheckBox = firstCheckBox;
		this.secondCheckBox = secondCheckBox;
	}

	/**
	 * Passing null unchecks both checkboxes on the next bind, because no filter state is read.
	 */
	public abstract void setFilter(@Nullable OnlineOrdersRetailFilterViewModel filter);

  @NonNull
  public static FragmentOnlineOrdersRetailFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning, and root may be null when attachToRoot is
    // false.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_online_orders_retail_filter, root, attachToRoot);
  }
}

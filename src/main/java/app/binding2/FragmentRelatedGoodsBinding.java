/*
 * Holds the add button, the list and the view model shared by the related-goods bindings; a
 * subclass passes in views from its mapped layout, and inflate returns the binding DataBindingUtil
 * creates for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrinia.cashdesk.android.activity.R;

import app.nomenclature.related.RelatedGoodsViewModel;

/**
 * Base binding for the related goods list with an add button and a RecyclerView.
 */
public abstract class FragmentRelatedGoodsBinding extends ViewDataBinding {
	public static final int DEFAULT_ID;

	@NonNull
	public final FloatingActionButton addButton;
	@NonNull
	public final RecyclerView list;

	/**
	 * Subclasses assign this directly in setVariable, then mark it dirty and request a rebind;
	 * assigning it alone does not refresh the views.
	 */
	@Bindable
	public RelatedGoodsViewModel mViewModel;

	static {
		DEFAULT_ID = 0;
	}

	public FragmentRelatedGoodsBinding(Object _bindingComponent, View _root, FloatingActionButton addButton,
			RecyclerView list) {
		// One observable slot is reserved for a subclass.
		super(_bindingComponent, _root, 1);
		this.addButton = addButton;
		this.list = list;
	}

	@NonNull
	public static FragmentRelatedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The returned binding is cast to this type by inference, so the layout must map to a
		// subclass of it.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_related_goods, root, attachToRoot);
	}
}

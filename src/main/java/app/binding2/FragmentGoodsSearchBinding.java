/*
 * Base binding for the goods search screen. It keeps the empty text, the content layout, the list,
 * a loading bar, an add button and a footer progress bar, with a bindable GoodsSearchViewModel in
 * item. A subclass fills the views through setItem, and inflate returns the layout's binding
 * through DataBindingUtil. The constructor only stores the views and reserves two observed fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.goods.search.GoodsSearchViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentGoodsSearchBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	/**
	 * setItem in FragmentGoodsSearchBindingImpl writes this field, marks the view-model bit and
	 * requests a rebind. Assigning the field directly does neither.
	 */
	@Bindable
	public GoodsSearchViewModel item;
	@NonNull
	public final TextView emptyText;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ProgressBar loadingBar;
	@NonNull
	public final FloatingActionButton fabAdd;
	@NonNull
	public final ProgressBar footerProgress;

	/**
	 * The two ProgressBar arguments are easy to swap; loadingBar comes before fabAdd and
	 * footerProgress last.
	 */
	public FragmentGoodsSearchBinding(Object _bindingComponent, View _root, TextView emptyText,
	                           ConstraintLayout contentLayout, RecyclerView recyclerView, ProgressBar loadingBar,
	                           FloatingActionButton fabAdd, ProgressBar footerProgress) {
		// Two observable slots are reserved, so the subclass can watch two observable fields.
		super(_bindingComponent, _root, 2);
		this.emptyText = emptyText;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
		this.loadingBar = loadingBar;
		this.fabAdd = fabAdd;
		this.footerProgress = footerProgress;
	}

	/**
	 * Null is accepted and leaves the bound views with no model.
	 */
	public abstract void setItem(@Nullable GoodsSearchViewModel item);

	@NonNull
	public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                          boolean attachToRoot) {
		// With a null root, attachToRoot has no effect and the inflated view is returned
		// unattached.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_goods_search, root, attachToRoot);
	}
}

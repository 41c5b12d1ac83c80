/*
 * Follows the same contract as FragmentOnlineOrdersBindingImpl for another layout variant. The tab
 * strip and pager are mapped into slots 1 and 2 of a three-slot array, the view model id 617 is
 * accepted but not stored, and a binding pass only resets the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.orders.OnlineOrdersViewModel;

public final class FragmentOnlineOrdersBindingSw720dpLandImpl extends FragmentOnlineOrdersBinding {
	@Nullable
	public static final SparseIntArray viewIdMap;
	/**
	 * Starts at -1 so every bit is set until the constructor's invalidateAll sets 2;
	 * hasPendingBindings is true until executeBindings zeroes it.
	 */
	public long dirtyFlags = -1;
	
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tab_layout, 1);
		viewIdMap.put(R.id.pager, 2);
	}
	
	public FragmentOnlineOrdersBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
	}
	
	private FragmentOnlineOrdersBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Stores this binding in the root view's tag after the mapping tag was cleared on the line
		// above.
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public final void bindTabs() {
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		// variableSet starts true and only the else branch clears it, so the result is true for id
		// 617 alone.
		boolean variableSet = true;
		if (617 == variableId) {
			// the view model is accepted but nothing in this layout binds to it
			OnlineOrdersViewModel viewModel = (OnlineOrdersViewModel) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}

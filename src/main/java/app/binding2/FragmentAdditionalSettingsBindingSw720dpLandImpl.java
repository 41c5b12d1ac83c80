/*
 * Binds the additional-settings view model's items to a RecyclerView for this layout variant.
 * Setting state, a change in the items LiveData or invalidateAll each OR a bit into dirtyFlags and
 * lead to executeBindings. That method clears the bits under the lock, re-registers the items
 * LiveData in slot 0 and passes the current list and a click callback to
 * BindingAdapters.bindRecyclerItems. The callback forwards clicks to the bound model's
 * navigateToItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.additionalsettings.AdditionalSettingsViewModel;
import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;

public final class FragmentAdditionalSettingsBindingSw720dpLandImpl extends FragmentAdditionalSettingsBinding {
	public final @NonNull RecyclerView recyclerView;
	
	/**
	 * Bits: 1 for items changed, 2 for state set, 4 for invalidateAll. -1 lasts only until the
	 * constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;
	
	/**
	 * Kept across binds and repointed at each new state, so one object serves as the adapter's
	 * callback.
	 */
	public ListenerHolder adapterListener;
	
	public FragmentAdditionalSettingsBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		super(bindingComponent, root, 1);
		// Views are mapped after super here: index 0 is the root ConstraintLayout and index 1 the
		// RecyclerView.
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		
		AdditionalSettingsViewModel state = this.state;
		List items = null;
		// bits 0 (items live data) and 1 (state variable) and 2 (invalidate all)
		long isDirty = dirtyFlags & 7L;
		// Stays null when state is null, so the adapter then gets no click callback.
		ListenerHolder adapterListener = null;
		if (isDirty != 0L) {
			LiveData itemsLiveData = null;
			if (state != null) {
				itemsLiveData = state.getItems();
				adapterListener = this.adapterListener;
				if (adapterListener == null) {
					adapterListener = new ListenerHolder();
					this.adapterListener = adapterListener;
				}
				adapterListener.owner = state;
			}
			
			// With a null itemsLiveData this drops the previous observer, so an old model's list
			// no longer triggers rebinds.
			this.updateLiveDataRegistration(0, itemsLiveData);
			if (itemsLiveData != null) {
				// Without a LiveData, items stays null and a null list is bound.
				items = (List) itemsLiveData.getValue();
			}
		}
		
		if (isDirty != 0L) {
			BindingAdapters.bindRecyclerItems(this.recyclerView, items, adapterListener, null, false, false, null, null);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit is set, including the value 4 left by the constructor before the
			// first bind.
			return this.dirtyFlags != 0L;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Slot 0 is the only observed field, holding the items LiveData.
				return this.onChangeStateItems((LiveData) observable, fieldId);
			default:
				return false;
		}
	}
	
	private boolean onChangeStateItems(LiveData stateItems, int fieldId) {
		// Only fieldId 0, a change of the LiveData value, sets bit 1; returning true lets the base
		// class request the rebind.
		if (fieldId != 0) {
			return false;
		}
		
		synchronized (this) {
			dirtyFlags |= 1L;
			return true;
		}
	}
	
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (617 == variableId) {
			this.setState((AdditionalSettingsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public final void setState(@Nullable AdditionalSettingsViewModel Variable) {
		// The base class holds the field, and every variant writes and reads it there.
		super.state = Variable;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(617);
		super.requestRebind();
	}
	
	public static final class ListenerHolder implements ItemClickCallback {
		public AdditionalSettingsViewModel owner;
		
		@Override
		public final void onItemClick(View view, ListItem item) {
			owner.navigateToItem(view, item);
		}
	}
}

/*
 * Binds a settings screen's RecyclerView to a SettingsViewModel. setViewModel stores the model and
 * sets bit 0x2, a change in the model's items LiveData sets bit 0x1, and invalidateAll sets bit
 * 0x4. executeBindings takes and clears those bits under the instance lock, re-observes the
 * LiveData, and hands the current list plus a reused click listener to
 * BindingAdapters.bindRecyclerItems. Every read and write of the shared dirty-flag field happens
 * inside synchronized(this).
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import app.settings.SettingsViewModel;

public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
  public ItemAccessibilityListener listener;

  /**
   * Forwards each item click to the view model held in item. executeBindings keeps one instance
   * and only repoints that field, so the adapter receives the same callback object across rebinds.
   */
  public static final class ItemAccessibilityListener implements ItemClickCallback {
    @Nullable
    public SettingsViewModel item;

    @Override
    public void onItemClick(View arg0, ListItem arg1) {
      item.onItemClick(arg0, arg1);
    }
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills two slots: index 0 is the root ConstraintLayout and index 1 is the
    // RecyclerView handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
    // Only id 617 is handled; any other id leaves the binding unchanged and returns false.
    switch(variableId) {
    case 617: {
      variableSet = true;
      this.setViewModel((SettingsViewModel) variable);
      break;
    }
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemsSource((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItemsSource(LiveData viewModelItemsSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsViewModel viewModel = this.viewModel;
    List viewModelItemsSourceGetValue;
    ItemAccessibilityListener listener;
    // Any of the three bits causes the same full rebind. For example, a list change alone gives
    // 0x1 & 0x7 = 0x1, which still re-reads the list and refreshes the listener.
    long changed = dirtyFlags & 0x7L;

    if (changed != 0) {
      LiveData viewModelItemsSource;
      if (viewModel != null) {
        viewModelItemsSource = viewModel.getItemsSource();
        listener = this.listener;
        if (listener == null) {
          listener = new ItemAccessibilityListener();
          this.listener = listener;
        }
        listener.item = viewModel;
      } else {
        viewModelItemsSource = null;
        listener = null;
      }
      // Moves observation slot 0 to the current model's LiveData, or clears it when there is no
      // model, so onFieldChange slot 0 always means the list being shown.
      updateLiveDataRegistration(0, viewModelItemsSource);
      viewModelItemsSourceGetValue = viewModelItemsSource != null ? (List) viewModelItemsSource.getValue() : null;
    } else {
      viewModelItemsSourceGetValue = null;
      listener = null;
    }

    if (changed != 0) {
      BindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsSourceGetValue, listener, null, false, false, null, null);
    }
  }
}

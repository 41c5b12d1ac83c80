/*
 * Binds the organization-management view model to the list, its refresh indicator, an empty-state
 * text and the add button. setViewModel marks bit 0x4, the organizations LiveData and loading
 * ObservableBoolean mark 0x1 and 0x2 through onFieldChange, and invalidateAll marks 0x8.
 * executeBindings takes and clears the bits under the lock, re-registers the two observables, and
 * updates each view only when its mask matches, so a loading change alone touches just the refresh
 * indicator.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.format.BindingAdapters;
import app.management.organizations.OrganizationsManagementViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class FragmentOrganizationManagementBindingImpl extends FragmentOrganizationManagementBinding {

  @NonNull
  public final TextView emptyText;
  public long mDirtyFlags = -1L;

  public FragmentOrganizationManagementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // No id map is passed, so all five slots come from binding tags: root 0, refresh layout 1,
    // list 2, empty text 3, add button 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }
  private FragmentOrganizationManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((FloatingActionButton) bindings[4]) 
        , ((RecyclerView) bindings[2]) 
        , ((SwipeRefreshLayout) bindings[1]) 
        );
    this.addButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The empty text is held only in this class, not in the declared binding.
    this.emptyText = (TextView) bindings[3];
    this.emptyText.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 makes the first pass run every block.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // True only for id 617; a value of another type fails the cast.
    boolean variableSet = true;
    if (617 == variableId) {
      setViewModel((OrganizationsManagementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable OrganizationsManagementViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the organizations LiveData and slot 1 the loading flag, matching the registrations
    // made in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onListChanged(fieldId);
      case 1 :
        return onChangeViewModelLoading(fieldId);
    }
    return false;
  }
  public final boolean onListChanged(int fieldId) {
    // Only field id 0 is treated as a change of the list.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrganizationsManagementViewModel viewModel = this.viewModel;
    ObservableBoolean viewModelLoading = null;
    int viewModelEmptyDataViewVISIBLEViewGONE;
    boolean viewModelLoadingGet;
    List viewModelListValue;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is bits 0x1, 0x4 and 0x8, so the list is re-read on a list change, a new model or a
        // full rebind.
        long listDirtyFlags = dirtyFlags & 0xdL;
        if (listDirtyFlags != 0) {
            LiveData viewModelList;
            if (viewModel != null) {
                viewModelList = viewModel.getOrganizations();
            } else {
                viewModelList = null;
            }
            // Moves observation to the current model's LiveData, or drops it when the model is
            // null.
            updateLiveDataRegistration(0, viewModelList);
            if (viewModelList != null) {
                viewModelListValue = (List) viewModelList.getValue();
            } else {
                viewModelListValue = null;
            }
            boolean viewModelEmptyData;
            if (viewModelListValue != null) {
                viewModelEmptyData = viewModelListValue.isEmpty();
            } else {
                viewModelEmptyData = false;
            }
            if (listDirtyFlags != 0) {
                if (viewModelEmptyData) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null list counts as non-empty, so the empty text is shown only for a loaded empty
            // list; for example, an empty list gives VISIBLE, while null or five items give GONE.
            viewModelEmptyDataViewVISIBLEViewGONE = (viewModelEmptyData) ? (View.VISIBLE) : (View.GONE);
        } else {
            viewModelListValue = null;
            viewModelEmptyDataViewVISIBLEViewGONE = 0;
        }

        // 0xe is bits 0x2, 0x4 and 0x8; a list-only change (0x1) skips reading the loading flag.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
        } else {
            viewModelLoadingGet = false;
        }
    } else {
        viewModelListValue = null;
        viewModelLoadingGet = false;
        viewModelEmptyDataViewVISIBLEViewGONE = 0;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Shown whenever a model is set or everything is rebound, regardless of the data.
        this.addButton.setVisibility(View.VISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.emptyText.setVisibility(viewModelEmptyDataViewVISIBLEViewGONE);
        // The list is bound with null for the item click callback.
        BindingAdapters.bindRecyclerItems(this.recyclerView, viewModelListValue, null, null, false, false, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.refreshLayout.setRefreshing(viewModelLoadingGet);
    }
  }
}

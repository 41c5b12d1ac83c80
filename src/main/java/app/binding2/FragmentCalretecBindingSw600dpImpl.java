/*
 * Keeps a tablet-width Calretec layout in step with a CalretecViewModel and its busy state.
 * Setting the view model, a new value in its items LiveData, or a change to a busy-state field
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the instance lock and writes only the views whose masks overlap them. Clicks, item
 * taps and long presses go through three small handler objects that are created once, kept in
 * fields, and pointed at the current view model on each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.ItemClickCallback;
import app.base.ItemLongClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import app.calretec.callbacks.CalretecViewState;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;
import com.melrinia.cashdesk.android.models.AutoFitGridRecyclerView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;

public final class FragmentCalretecBindingSw600dpImpl extends FragmentCalretecBinding {

  /**
   * Makes mapBindings place these four views, found by id, in slots 7 to 10, which the private
   * constructor casts and hands to the base class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.melrinia.cashdesk.android.activity.R.id.view_fab_shadow, 7);
    sViewsWithIds.put(com.melrinia.cashdesk.android.activity.R.id.fab_menu, 8);
    sViewsWithIds.put(com.melrinia.cashdesk.android.activity.R.id.add_nomenclature, 9);
    sViewsWithIds.put(com.melrinia.cashdesk.android.activity.R.id.add_group, 10);
  }

  public NomenclatureClickHandler mNomenclatureOnSearchClickedAndroidViewViewOnClickListener;
  public NomenclatureSelectHandler mNomenclatureOnItemSelectAppBaseItemClickCallback;
  public NomenclatureChangeHandler mNomenclatureOnItemDetailsAppBaseItemLongClickCallback;
  /**
   * Pending-update bits: 0x1 is the items LiveData value and 0x2 is busy-state field 0. 0x4 means
   * the view model was set, 0x8, 0x10, 0x20 and 0x40 are busy-state fields 441, 281, 200 and 398,
   * and 0x80 is the full refresh from invalidateAll, which every view mask includes.
   */
  public long mDirtyFlags = -1L;

  public FragmentCalretecBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Eleven slots, indexes 0 to 10, cover every index the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentCalretecBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order, so slot 10 comes
    // first. A slot holding a view of another type fails its cast here.
    super(bindingComponent, root, ((FloatingActionButton) bindings[10]) 
        , ((FloatingActionButton) bindings[9]) 
        , ((View) bindings[4]) 
        , ((FloatingActionsMenu) bindings[8]) 
        , ((TextView) bindings[1]) 
        , ((View) bindings[3]) 
        , ((ProgressBar) bindings[6]) 
        , ((ProgressBar) bindings[2]) 
        , ((TextView) bindings[5]) 
        , ((View) bindings[7]) 
        );
    // The bound views and the root layout have their tags cleared before setRootTag. invalidateAll
    // runs last so the first executeBindings sees 0x80 and writes every view.
    this.overlay.setTag(null);
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.divider.setTag(null);
    this.firstProgress.setTag(null);
    this.secondProgress.setTag(null);
    this.counterText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns 0x80 rather than ORing it in; because every mask contains 0x80, any bits it
        // replaces are covered by the full refresh.
        mDirtyFlags = 0x80L;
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
    boolean variableSet = true;
    // Only variable id 617 is accepted and routed to setNomenclature; any other id returns false.
    if (617 == variableId) {
      setNomenclature((CalretecViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setNomenclature(@Nullable CalretecViewModel nomenclature) {
    // Bit 0x4 is set even when the same view model is passed again, then id 617 is notified and a
    // rebind is scheduled; the model is read only in executeBindings.
    this.mNomenclature = nomenclature;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the items LiveData and local field 1 is the busy state, both registered in
    // executeBindings. A true result reports that the change needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged(fieldId);
      case 1 :
        return onChangeNomenclatureBusyState(fieldId);
    }
    return false;
  }
  public final boolean onLiveDataChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNomenclatureBusyState(int fieldId) {
    // Each recognized busy-state field id sets its own bit. For example, field 281 sets 0x10,
    // which in executeBindings matches only mask 0x96, so only secondProgress visibility is
    // rewritten.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 441) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 281) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 200) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 398) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives while views are
    // being written sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CalretecViewModel nomenclature = this.mNomenclature;
    NomenclatureClickHandler searchClickListener;
    int nomenclatureBusyStateVisibility;
    String toolbarTitle;
    int nomenclatureBusyStateLoadingViewVISIBLEViewGONE;
    List itemsLiveDataValue;
    int nomenclatureBusyStateEditableViewVISIBLEViewGONE;
    NomenclatureSelectHandler itemSelectCallback;
    NomenclatureChangeHandler itemDetailsCallback;

    if ((dirtyFlags & 0xffL) != 0) {
      // With no view model the listener stays null, so the button in overlay receives a null click
      // listener instead of one bound to an earlier model.
      if ((dirtyFlags & 0x84L) != 0 && nomenclature != null) {
        searchClickListener = mNomenclatureOnSearchClickedAndroidViewViewOnClickListener;
        if (searchClickListener == null) {
          searchClickListener = new NomenclatureClickHandler();
          mNomenclatureOnSearchClickedAndroidViewViewOnClickListener = searchClickListener;
        }
        searchClickListener.value = nomenclature;
      } else {
        searchClickListener = null;
      }

      // Mask 0x8f (0x1, 0x2, 0x4, 0x8, 0x80) covers both the item list and the title, because the
      // title is built from that list.
      long itemsDirtyFlags = dirtyFlags & 0x8fL;
      if (itemsDirtyFlags != 0) {
        LiveData itemsLiveData;
        if (nomenclature != null) {
          itemsLiveData = nomenclature.getItemsLiveData();
        } else {
          itemsLiveData = null;
        }
        // The current LiveData is registered as local field 0, so its later value changes come
        // back through onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, itemsLiveData);
        if (itemsLiveData != null) {
          itemsLiveDataValue = (List) itemsLiveData.getValue();
        } else {
          itemsLiveDataValue = null;
        }
      } else {
        itemsLiveDataValue = null;
      }

      CalretecViewState nomenclatureBusyState;
      if (nomenclature != null) {
        nomenclatureBusyState = nomenclature.getBusyState();
      } else {
        nomenclatureBusyState = null;
      }
      // The busy state is registered as local field 1 on every pass that has any bit set, so the
      // observed object matches what getBusyState returned this time.
      updateRegistration(1, nomenclatureBusyState);
      // A null busy state, or a pass outside mask 0xa6, yields 0, which is View.VISIBLE;
      // counterText is written only under 0xa6.
      nomenclatureBusyStateVisibility = (dirtyFlags & 0xa6L) != 0 && nomenclatureBusyState != null ? nomenclatureBusyState.visibility : 0;

      if (itemsDirtyFlags != 0) {
        String nomenclatureBusyStateTitle = nomenclatureBusyState != null ? nomenclatureBusyState.title : null;
        if (nomenclature != null) {
          // The view model builds the title from the context, the current items and the busy-state
          // title. With no view model the title is null and titleText is cleared.
          toolbarTitle = nomenclature.getToolbarTitle(getRoot().getContext(), itemsLiveDataValue, nomenclatureBusyStateTitle);
        } else {
          toolbarTitle = null;
        }
      } else {
        toolbarTitle = null;
      }

      long editableDirtyFlags = dirtyFlags & 0xc6L;
      if (editableDirtyFlags != 0) {
        boolean nomenclatureBusyStateEditable;
        if (nomenclatureBusyState != null) {
          nomenclatureBusyStateEditable = nomenclatureBusyState.editable;
        } else {
          nomenclatureBusyStateEditable = false;
        }
        if (editableDirtyFlags != 0) {
          if (nomenclatureBusyStateEditable) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        // When editable is true, firstProgress is shown; when it is false it is set to GONE. A
        // null busy state counts as false.
        nomenclatureBusyStateEditableViewVISIBLEViewGONE = (nomenclatureBusyStateEditable) ? (View.VISIBLE) : (View.GONE);
      } else {
        nomenclatureBusyStateEditableViewVISIBLEViewGONE = 0;
      }

      long loadingDirtyFlags = dirtyFlags & 0x96L;
      if (loadingDirtyFlags != 0) {
        boolean nomenclatureBusyStateLoadingGet;
        if (nomenclatureBusyState != null) {
          nomenclatureBusyStateLoadingGet = nomenclatureBusyState.loading.get();
        } else {
          nomenclatureBusyStateLoadingGet = false;
        }
        if (loadingDirtyFlags != 0) {
          if (nomenclatureBusyStateLoadingGet) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        // loading is read through get(). When it is true secondProgress is shown; when it is
        // false, or the busy state is null, it is set to GONE.
        nomenclatureBusyStateLoadingViewVISIBLEViewGONE = (nomenclatureBusyStateLoadingGet) ? (View.VISIBLE) : (View.GONE);
      } else {
        nomenclatureBusyStateLoadingViewVISIBLEViewGONE = 0;
      }

      // Mask 0x85 ties both item callbacks to the list refresh, so bindRecyclerItems gets the list
      // together with callbacks bound to the current view model.
      if ((dirtyFlags & 0x85L) != 0 && nomenclature != null) {
        itemSelectCallback = mNomenclatureOnItemSelectAppBaseItemClickCallback;
        if (itemSelectCallback == null) {
          itemSelectCallback = new NomenclatureSelectHandler();
          mNomenclatureOnItemSelectAppBaseItemClickCallback = itemSelectCallback;
        }
        itemSelectCallback.value = nomenclature;
        itemDetailsCallback = mNomenclatureOnItemDetailsAppBaseItemLongClickCallback;
        if (itemDetailsCallback == null) {
          itemDetailsCallback = new NomenclatureChangeHandler();
          mNomenclatureOnItemDetailsAppBaseItemLongClickCallback = itemDetailsCallback;
        }
        itemDetailsCallback.value = nomenclature;
      } else {
        itemSelectCallback = null;
        itemDetailsCallback = null;
      }
    } else {
      searchClickListener = null;
      toolbarTitle = null;
      itemsLiveDataValue = null;
      itemSelectCallback = null;
      itemDetailsCallback = null;
      nomenclatureBusyStateLoadingViewVISIBLEViewGONE = 0;
      nomenclatureBusyStateEditableViewVISIBLEViewGONE = 0;
      nomenclatureBusyStateVisibility = 0;
    }

    if ((dirtyFlags & 0x84L) != 0) {
        ((FloatingActionButton) this.overlay).setOnClickListener(searchClickListener);
    }
    if ((dirtyFlags & 0x8fL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, toolbarTitle);
    }
    if ((dirtyFlags & 0x85L) != 0) {
        BindingAdapters.bindRecyclerItems((AutoFitGridRecyclerView) this.divider, itemsLiveDataValue, itemSelectCallback, itemDetailsCallback, false, false, null, null);
    }
    if ((dirtyFlags & 0xc6L) != 0) {
        this.firstProgress.setVisibility(nomenclatureBusyStateEditableViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x96L) != 0) {
        this.secondProgress.setVisibility(nomenclatureBusyStateLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xa6L) != 0) {
        this.counterText.setVisibility(nomenclatureBusyStateVisibility);
    }
  }
  /**
   * Forwards a long press to onItemDetails on the model held in value, which executeBindings
   * assigns before installing the handler.
   */
  public static final class NomenclatureChangeHandler implements ItemLongClickCallback {
      public CalretecViewModel value;
      @Override
      public final void onItemLongClick(View callInvokedView, ListItem listItem) {
          this.value.onItemDetails(callInvokedView, listItem);
      }
  }
  /**
   * Forwards a click on the button in overlay to onSearchClicked on the model held in value.
   */
  public static final class NomenclatureClickHandler implements View.OnClickListener {
      public CalretecViewModel value;
      @Override
      public final void onClick(View callInvokedView) {
          this.value.onSearchClicked(callInvokedView);
      }
  }
  public static final class NomenclatureSelectHandler implements ItemClickCallback {
      public CalretecViewModel value;
      @Override
      public final void onItemClick(View callInvokedView, ListItem listItem) {
          this.value.onItemClick(callInvokedView, listItem);
      }
  }
}

/*
 * Binds a SelectEvneVexViewModel to a screen made of a search box, a recycler list, an add button,
 * an empty-state icon and a summary text, and redraws only the views whose inputs changed. Setters
 * and change callbacks OR bits into dirtyFlags under a lock on this and request a rebind.
 * executeBindings later takes and clears those bits in one step and tests them against a mask for
 * each view. Three sources are observed from the view model: the filtered-objects LiveData in slot
 * 0, the belroRex LiveData in slot 1 and the CounterState navigator in slot 2. Clicks go through
 * three cached listener objects that forward to the current view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

import app.base.ListItem;
import app.format.BindingAdapters;
import app.base.ItemClickCallback;
import evnevex.CounterState;

import java.util.List;

public final class FragmentTradeObjectsBindingImpl extends FragmentTradeObjectsBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;
  static {
    // Slot 6 of the seven-entry array that mapBindings fills is located by the R.id.title id.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 6);
  }
  @NonNull
  public final TextView summaryText;
  /**
   * Each listener is created the first time executeBindings needs it and reused on later rebinds;
   * only its value field is retargeted.
   */
  public AddButtonClickListener addButtonClickListener;
  public EmptyIconClickListener emptyIconClickListener;
  public ItemClickListener itemClickListener;
  /**
   * Pending-change bits: 0x1 filtered list, 0x2 belroRex list, 0x4 navigator replaced, 0x8 view
   * model set, 0x10, 0x20 and 0x40 navigator fields 249, 489 and 141, and 0x80 full rebind. The
   * initial -1L makes every bit read as pending until the constructor's invalidateAll replaces it
   * with 0x80.
   */
  public long dirtyFlags = -1L;

  public FragmentTradeObjectsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent
      ) {
    // The seven entries are: 0 the root ConstraintLayout, 1 emptyIcon, 2 searchView, 3
    // evneVexList, 4 summaryText, 5 addButton and 6 the R.id.title view.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private FragmentTradeObjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FloatingActionButton) bindings[5], (ImageView) bindings[1],
        (SearchView) bindings[2], (RecyclerView) bindings[3]);
    // Each bound view's tag is reset after mapping, and setRootTag then ties the root to this
    // binding.
    this.addButton.setTag(null);
    this.emptyIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.summaryText = (TextView) bindings[4];
    this.summaryText.setTag(null);
    this.searchView.setTag(null);
    this.evneVexList.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of ORing loses nothing, because 0x80 is in every mask executeBindings
        // tests.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit, the full-rebind bit included, has not yet been consumed by
        // executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 617 is handled, and any other id returns false. A value that is not a
    // SelectEvneVexViewModel fails the cast with ClassCastException.
    if (617 == variableId) {
      setEvneVex((SelectEvneVexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEvneVex(@Nullable SelectEvneVexViewModel TradeObject) {
    this.evneVex = TradeObject;
    synchronized(this) {
      // Bit 0x8 is in every mask in executeBindings, so a new or null view model re-registers all
      // three sources and rewrites every view.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot used in executeBindings. A true result reports that a
    // bit was set and a rebind is wanted; an unknown slot or field id returns false and changes
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onPrimaryListChanged(fieldId);
      case 1 :
        return onSecondaryListChanged(fieldId);
      case 2 :
        // Each navigator field id gets its own bit so that only the dependent view is redrawn: 249
        // reaches the empty icon (mask 0x9c), 489 the summary text (0xac) and 141 the add button
        // (0xcc). fieldId 0 sets 0x4, which all three masks include.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
        }
        else if (fieldId == 249) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
        }
        else if (fieldId == 489) {
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
        }
        else if (fieldId == 141) {
          synchronized(this) {
              dirtyFlags |= 0x40L;
          }
        }
        else {
          return false;
        }
        return true;
    }
    return false;
  }

  /**
   * Only fieldId 0 is accepted for the filtered-objects LiveData, and bit 0x1 then reaches just
   * the search view mask 0x89.
   */
  public final boolean onPrimaryListChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only fieldId 0 is accepted for the belroRex LiveData, and bit 0x2 reaches just the list mask
   * 0x8a.
   */
  public final boolean onSecondaryListChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The bits are read and cleared under one lock, so a change flagged while the views are being
    // written sets a fresh bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    SelectEvneVexViewModel TradeObject = this.evneVex;
    int emptyIconVisibility;
    List belroRexValue;
    ItemClickListener itemClickListener;
    AddButtonClickListener addButtonClickListener;
    int searchViewVisibility;
    int summaryTextVisibility;
    EmptyIconClickListener emptyIconClickListener;
    int addButtonVisibility;

    // 0xff covers every input bit. When none is set, the defaults in the else branch are unused,
    // because no view-writing mask below matches either.
    if ((dirtyFlags & 0xffL) != 0) {
        // 0x89 is full rebind, view model set or filtered list changed. Worked case: a list of 4
        // entries gives GONE and one of 5 gives VISIBLE; a null view model, LiveData or value also
        // gives GONE.
        if ((dirtyFlags & 0x89L) != 0) {
            LiveData filteredObjects = (TradeObject != null) ? TradeObject.getFilteredObjectsLiveData() : null;
            // Points slot 0 at the current LiveData so that its later changes come back as
            // localFieldId 0; passing null drops the slot's previous observation.
            updateLiveDataRegistration(0, filteredObjects);
            List filteredObjectsValue = (filteredObjects != null) ? (List) filteredObjects.getValue() : null;
            // the search field is shown only once the list holds five or more entries
            boolean searchable = filteredObjectsValue != null && filteredObjectsValue.size() >= 5;
            dirtyFlags |= searchable ? 0x800L : 0x400L;
            searchViewVisibility = searchable ? View.VISIBLE : View.GONE;
        }
        else {
            // This is a placeholder only: the search view is written under the same 0x89 mask, so
            // this 0 is never applied.
            searchViewVisibility = 0;
        }
        // Listeners are built only for a non-null view model. Otherwise both stay null and, since
        // 0x88 is set, the two views lose their click handlers below.
        if ((dirtyFlags & 0x88L) != 0 && TradeObject != null) {
            addButtonClickListener = this.addButtonClickListener;
            if (addButtonClickListener == null) {
                addButtonClickListener = new AddButtonClickListener();
                this.addButtonClickListener = addButtonClickListener;
            }
            // Retargets the cached listener, so the next click reaches the newly bound view model
            // without a new listener object.
            addButtonClickListener.value = TradeObject;
            emptyIconClickListener = this.emptyIconClickListener;
            if (emptyIconClickListener == null) {
                emptyIconClickListener = new EmptyIconClickListener();
                this.emptyIconClickListener = emptyIconClickListener;
            }
            emptyIconClickListener.value = TradeObject;
        }
        else {
            addButtonClickListener = null;
            emptyIconClickListener = null;
        }
        // 0x8a is full rebind, view model set or belroRex list changed. The item listener is
        // refreshed here because bindRecyclerItems receives it together with the items.
        if ((dirtyFlags & 0x8aL) != 0) {
            LiveData belroRex;
            if (TradeObject != null) {
                belroRex = TradeObject.getBelroRexLiveData();
                itemClickListener = this.itemClickListener;
                if (itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                    this.itemClickListener = itemClickListener;
                }
                itemClickListener.value = TradeObject;
            }
            else {
                belroRex = null;
                itemClickListener = null;
            }
            updateLiveDataRegistration(1, belroRex);
            belroRexValue = (belroRex != null) ? (List) belroRex.getValue() : null;
        }
        else {
            belroRexValue = null;
            itemClickListener = null;
        }
        // 0xfc gathers every input of the navigator-driven views: replacement 0x4, the three field
        // bits, the view model and full rebind.
        if ((dirtyFlags & 0xfcL) != 0) {
            CounterState navigator = (TradeObject != null) ? TradeObject.getNavigator() : null;
            // Slot 2 observes the navigator object itself, so its field changes arrive as
            // localFieldId 2 with the field id.
            updateRegistration(2, navigator);
            // The add button and summary text, like the empty icon, show only while the navigator
            // is visible; a null navigator hides them.
            if ((dirtyFlags & 0xccL) != 0) {
                boolean addVisible = navigator != null && navigator.visible;
                dirtyFlags |= addVisible ? 0x2000L : 0x1000L;
                addButtonVisibility = addVisible ? View.VISIBLE : View.GONE;
            }
            else {
                addButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x9cL) != 0) {
                boolean hasState = navigator != null && navigator.visible;
                dirtyFlags |= hasState ? 0x200L : 0x100L;
                emptyIconVisibility = hasState ? View.VISIBLE : View.GONE;
            }
            else {
                emptyIconVisibility = 0;
            }
            if ((dirtyFlags & 0xacL) != 0) {
                boolean summaryVisible = navigator != null && navigator.visible;
                dirtyFlags |= summaryVisible ? 0x8000L : 0x4000L;
                summaryTextVisibility = summaryVisible ? View.VISIBLE : View.GONE;
            }
            else {
                summaryTextVisibility = 0;
            }
        }
        else {
            emptyIconVisibility = 0;
            addButtonVisibility = 0;
            summaryTextVisibility = 0;
        }
    }
    else {
        addButtonClickListener = null;
        emptyIconClickListener = null;
        belroRexValue = null;
        itemClickListener = null;
        emptyIconVisibility = 0;
        summaryTextVisibility = 0;
        searchViewVisibility = 0;
        addButtonVisibility = 0;
    }
    // Each view is written under the same mask that computed its value, so unchanged views are
    // left alone.
    if ((dirtyFlags & 0xccL) != 0) {
        this.addButton.setVisibility(addButtonVisibility);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        this.addButton.setOnClickListener(addButtonClickListener);
        this.emptyIcon.setOnClickListener(emptyIconClickListener);
    }
    if ((dirtyFlags & 0x9cL) != 0) {
        this.emptyIcon.setVisibility(emptyIconVisibility);
    }
    if ((dirtyFlags & 0xacL) != 0) {
        this.summaryText.setVisibility(summaryTextVisibility);
    }
    if ((dirtyFlags & 0x89L) != 0) {
        this.searchView.setVisibility(searchViewVisibility);
    }
    if ((dirtyFlags & 0x8aL) != 0) {
        // Hands the current belroRex list and item listener to the shared adapter; both are null
        // when no view model is set.
        BindingAdapters.bindRecyclerItems(this.evneVexList, belroRexValue, itemClickListener, null, false, false, null, null);
    }
  }

  /**
   * value is assigned in executeBindings before this listener is attached to addButton, and a
   * click calls openOrganizationSelection on that view model.
   */
  public static final class AddButtonClickListener implements View.OnClickListener {
      public SelectEvneVexViewModel value;
      @Override
      public final void onClick(View view) {
          this.value.openOrganizationSelection(view);
      }
  }
  /**
   * Attached to emptyIcon; a click calls showNoPromotionsMessage on the bound view model.
   */
  public static final class EmptyIconClickListener implements View.OnClickListener {
      public SelectEvneVexViewModel value;
      @Override
      public final void onClick(View view) {
          this.value.showNoPromotionsMessage(view);
      }
  }
  /**
   * Passed to bindRecyclerItems; a list item click forwards the view and item to
   * selectTradeObject.
   */
  public static final class ItemClickListener implements ItemClickCallback {
      public SelectEvneVexViewModel value;
      @Override
      public final void onItemClick(View view, ListItem item) {
        this.value.selectTradeObject(view, item);
      }
  }
}

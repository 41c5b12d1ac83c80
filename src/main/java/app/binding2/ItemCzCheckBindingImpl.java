/*
 * Binds a receipt item row to an EvdaVikItemViewModel: the title and subtitle show the item's raw
 * code and name, their color follows the mark result LiveData, and the two progress bars, two
 * images and status text follow the mark code response LiveData. Setting the view model, or a
 * change in either LiveData, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and recomputes only the groups whose mask matches. The two
 * LiveData are registered as local fields 0 and 1, and onFieldChange maps their changes back to
 * bits 0x1 and 0x2.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.check.viewmodel.EvdaVikItemViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

/**
 * Binding for a receipt item row showing the mark code status; flag 0x1 is markResultSource, 0x2
 * is markCodeResponseSource, 0x4 is the view model and 0x8 is everything.
 */
public final class ItemCzCheckBindingImpl extends ProgressStatusBinding {
  /**
   * Read once into a local at the start of executeBindings, so a later setVariable only takes
   * effect on the next pass, which its own dirty bit schedules.
   */
  @Nullable
  public EvdaVikItemViewModel mViewModel;

  /**
   * Maps layout ids of views with no binding expressions to their slots, so mapBindings places the
   * two containers at indexes 8 and 9 of the bindings array.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.container_cz, 8);
    VIEW_IDS.put(R.id.container_local_cz, 9);
  }

  /**
   * Starts with every bit set and is guarded by this. The constructor's invalidateAll then narrows
   * it to 0x8, which still matches all three group masks.
   */
  public long mDirtyFlags = -1L;

  public ItemCzCheckBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 10 slots: the root, seven bound views, and the two containers in slots 8 and 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  /**
   * Slots 1 to 7 are cast to the views the base class stores, in the order its constructor takes
   * them rather than in slot order.
   */
  private ItemCzCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[2],
        (TextView) bindings[1],
        (ProgressBar) bindings[4],
        (ProgressBar) bindings[6],
        (ImageView) bindings[5],
        (ImageView) bindings[7],
        (TextView) bindings[3]);
    // only type-checked, the containers are not kept
    FrameLayout containerCz = (FrameLayout) bindings[8];
    FrameLayout containerLocalCz = (FrameLayout) bindings[9];
    // Clearing the tags on the mapped views leaves the root tag from setRootTag as the only
    // binding tag.
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    this.loadingBar.setTag(null);
    this.secondaryLoadingBar.setTag(null);
    this.iconImage.setTag(null);
    this.badgeImage.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the row is filled even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is included in every mask (0xc, 0xd, 0xe), so a full invalidate refreshes every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This includes the 0x8 full-bind bit that is still pending after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable 266 is the view model; setting it to null clears the row through the null guards in
    // executeBindings.
    if (266 == variableId) {
      this.mViewModel = (EvdaVikItemViewModel) variable;
      synchronized(this) {
        // 0x4 is in the masks 0xc, 0xd and 0xe, so a new view model reruns all three groups and
        // re-registers both LiveData sources.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(266);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is markResultSource and 1 is markCodeResponseSource, matching the
    // updateLiveDataRegistration calls. Any other id returns false and leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onFirstFieldChange(fieldId);
      case 1 :
        return onOthersFieldChange(fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole LiveData value changed. Its bit 0x1 matches only mask 0xd, so only
   * the text color is recomputed.
   */
  public boolean onFirstFieldChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x2 matches only mask 0xe, so only the progress bars, images and status text are
   * refreshed.
   */
  private boolean onOthersFieldChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock means a change that arrives mid-bind sets fresh
    // bits and gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The color stays 0 when the view model is null, and that 0 is still applied to both texts.
    int viewModelGetErrorColorGetRootGetContextMarkResultSourceGetValue = 0;
    MarkCodeProductResponse markCodeResponseSourceValue = null;
    Integer markResultSourceValue = null;
    int localCzProgressVisibility = android.view.View.GONE;
    int czProgressVisibility = android.view.View.GONE;
    Drawable viewModelGetLocalModuleDrawableGetRootGetContextMarkCodeResponseSourceValue = null;
    String viewModelGetCodeStatusMessageMarkCodeResponseSourceValue3 = null;
    ReceiptItem viewModelItem = null;
    Drawable viewModelGetMarkDrawableGetRootGetContextMarkCodeResponseSourceValue = null;
    String viewModelItemName = null;
    String viewModelItemRawCode = null;
    Integer markCodeResponseSourceValueCode = null;
    Integer markCodeResponseSourceValueCode1 = null;
    int viewModelGetCodeVisibilityMarkCodeResponseSourceValue = android.view.View.GONE;
    EvdaVikItemViewModel viewModel = mViewModel;
    LiveData<Integer> markResultSource = null;
    LiveData<MarkCodeProductResponse> markCodeResponseSource = null;

    // 0xf covers every bit, so any pending change enters the computation block.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xc: name and raw code only depend on the view model itself, not on the LiveData values.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null view model or item leaves the name and raw code null, which clears both
                // texts.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }

                if (viewModelItem != null) {
                    // read viewModel.item.getName()
                    viewModelItemName = viewModelItem.getName();
                    // read viewModel.item.rawCode
                    viewModelItemRawCode = viewModelItem.getRawCode();
                }
        }
        // 0xd is 0x1, 0x4 and 0x8: a new mark result, a new view model or a full bind.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.markResultSource
                    markResultSource = viewModel.getMarkResultSource();
                }
            // Observes markResultSource as local field 0, so a new value sets 0x1 and recolors the
            // text.
            updateLiveDataRegistration(0, markResultSource);

                // The LiveData value may still be null before anything is posted, and
                // getErrorColor then receives null.
                if (markResultSource != null) {
                    // read viewModel.markResultSource.getValue()
                    markResultSourceValue = markResultSource.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.getErrorColor(getRoot().getContext(), viewModel.markResultSource.getValue())
                    viewModelGetErrorColorGetRootGetContextMarkResultSourceGetValue = viewModel.getErrorColor(getRoot().getContext(), markResultSourceValue);
                }
        }
        // 0xe is 0x2, 0x4 and 0x8: a new response, a new view model or a full bind.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.markCodeResponseSource
                    markCodeResponseSource = viewModel.getMarkCodeResponseSource();
                }
            // Observes markCodeResponseSource as local field 1; its updates set 0x2.
            updateLiveDataRegistration(1, markCodeResponseSource);

                if (markCodeResponseSource != null) {
                    // read viewModel.markCodeResponseSource.getValue()
                    markCodeResponseSourceValue = markCodeResponseSource.getValue();
                }
            // With a null view model every result stays at its default of null, and the progress
            // bars and status text stay GONE.
            if (viewModel != null) {
                // read getCodeVisibility(markCodeResponseSource.getValue())
                viewModelGetCodeVisibilityMarkCodeResponseSourceValue = EvdaVikItemViewModel.Companion.getCodeVisibility(markCodeResponseSourceValue);

                // For example, response code -10 makes czProgressVisibility VISIBLE and
                // localCzProgressVisibility GONE, code -11 does the reverse, and a null response
                // or any other code leaves both GONE.
                if (markCodeResponseSourceValue != null) {
                    // read markCodeResponseSource.getValue().getCode()
                    markCodeResponseSourceValueCode = markCodeResponseSourceValue.getCode();
                }
                // read markCodeResponseSource.getValue().getCode() == -11 ? View.VISIBLE : View.GONE
                localCzProgressVisibility = (markCodeResponseSourceValueCode != null && markCodeResponseSourceValueCode.intValue() == -11)?(android.view.View.VISIBLE):(android.view.View.GONE);
                // read viewModel.getMarkDrawable(getRoot().getContext(), markCodeResponseSource.getValue())
                viewModelGetMarkDrawableGetRootGetContextMarkCodeResponseSourceValue = viewModel.getMarkDrawable(getRoot().getContext(), markCodeResponseSourceValue);
                // read getCodeStatusMessage(markCodeResponseSource.getValue())
                viewModelGetCodeStatusMessageMarkCodeResponseSourceValue3 = EvdaVikItemViewModel.Companion.getCodeStatusMessage(markCodeResponseSourceValue);

                // The code is read a second time into its own variable, and it gives the same
                // value as the read above.
                if (markCodeResponseSourceValue != null) {
                    markCodeResponseSourceValueCode1 = markCodeResponseSourceValue.getCode();
                }
                // read markCodeResponseSource.getValue().getCode() == -10 ? View.VISIBLE : View.GONE
                czProgressVisibility = (markCodeResponseSourceValueCode1 != null && markCodeResponseSourceValueCode1.intValue() == -10)?(android.view.View.VISIBLE):(android.view.View.GONE);
                // read viewModel.getLocalModuleDrawable(getRoot().getContext(), markCodeResponseSource.getValue())
                viewModelGetLocalModuleDrawableGetRootGetContextMarkCodeResponseSourceValue = viewModel.getLocalModuleDrawable(getRoot().getContext(), markCodeResponseSourceValue);
            }
        }
    }
    // The raw code goes to titleText and the name to subtitleText.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelItemRawCode);
        TextViewBindingAdapter.setText(this.subtitleText, viewModelItemName);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Both texts get the same color, so a mark result change recolors the whole title block.
        this.titleText.setTextColor(viewModelGetErrorColorGetRootGetContextMarkResultSourceGetValue);
        this.subtitleText.setTextColor(viewModelGetErrorColorGetRootGetContextMarkResultSourceGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // loadingBar follows code -10 and secondaryLoadingBar follows code -11, as computed above.
        this.loadingBar.setVisibility(czProgressVisibility);
        this.secondaryLoadingBar.setVisibility(localCzProgressVisibility);
        ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelGetLocalModuleDrawableGetRootGetContextMarkCodeResponseSourceValue);
        ImageViewBindingAdapter.setImageDrawable(this.badgeImage, viewModelGetMarkDrawableGetRootGetContextMarkCodeResponseSourceValue);
        // The status text and its visibility both come from the companion helpers, so with a null
        // view model the text is cleared and hidden.
        TextViewBindingAdapter.setText(this.statusText, viewModelGetCodeStatusMessageMarkCodeResponseSourceValue3);
        this.statusText.setVisibility(viewModelGetCodeVisibilityMarkCodeResponseSourceValue);
    }
  }
}

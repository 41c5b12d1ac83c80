/*
 * Binds an EvdaVikItemViewModel to a receipt item mark code check row: the item's name and raw
 * code, a text colour, error icon and mark progress driven by the mark result LiveData, and
 * progress bars, icons and status text driven by the mark code response LiveData. setVariable, the
 * two LiveData change callbacks and invalidateAll each set a dirty bit and request a rebind;
 * executeBindings then recomputes only the view groups whose bits are set. The view model bit and
 * the full-rebind bit reach every group, while each LiveData bit reaches only its own group.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import app.check.viewmodel.EvdaVikItemViewModel;

public final class ItemOismCzCheckBindingImpl extends ItemOismCzCheckBinding {

    /**
     * These views are found by resource id rather than by binding tag; the three containers fill
     * slots 10 to 12 of the thirteen mapped by mapBindings but are not kept as fields.
     */
    @Nullable
    public static final SparseIntArray sIdsWithViews;

    static {
        sIdsWithViews = new SparseIntArray();
        sIdsWithViews.put(R.id.container_oism, 10);
        sIdsWithViews.put(R.id.container_cz, 11);
        sIdsWithViews.put(R.id.container_local_cz, 12);
    }

    // dirty flags: 0x1 markResultSource, 0x2 markCodeResponseSource, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public ItemOismCzCheckBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sIdsWithViews));
    }

    /**
     * Slot 0 is the root LinearLayout; slots 1 to 9 hold the nine views the base class stores,
     * passed in the order its constructor declares them rather than in slot order.
     */
    private ItemOismCzCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
              (TextView) views[2],
              (TextView) views[1],
              (ProgressBar) views[6],
              (ProgressBar) views[8],
              (ProgressBar) views[4],
              (ImageView) views[7], (ImageView) views[9],
              (ImageView) views[5], (TextView) views[3]
        );
        // Each captured view's tag, which mapBindings matched to find it, is cleared once the view
        // is stored.
        this.codeText.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        this.nameText.setTag(null);
        this.oismView.setTag(null);
        this.czView.setTag(null);
        this.markView.setTag(null);
        this.markImage.setTag(null);
        this.localModuleImage.setTag(null);
        this.errorIcon.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x8 so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed: 0x8 alone satisfies all three group masks in
                // executeBindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 266 is accepted; bit 0x4 makes the next pass re-read the item, both
     * LiveData sources and every value derived from them, and any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId) {
            this.mViewModel = (EvdaVikItemViewModel) variable;
            synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 is the mark
        // result source and 1 the mark code response source; field id 0 is the whole-value change
        // a LiveData reports, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarkResultSource(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Only a whole-value change (field id 0) sets bit 0x1; any other field id is ignored and
     * returns false.
     */
    public final boolean onChangeViewModelMarkResultSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a LiveData change that arrives while views are
        // being written sets its bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing view model or LiveData: null texts, drawables and messages, and 0
        // for colours and visibilities, where 0 is View.VISIBLE.
        Integer viewModelMarkResultSourceGetValue = null;
        String viewModelItemName = null;
        String viewModelItemRawCode = null;
        int viewModelErrorColor = 0;
        Drawable viewModelMarkDrawableGetValue = null;
        int viewModelCodeVisibility = 0;
        String viewModelCodeStatusMessage = null;
        Drawable viewModelLocalModuleDrawableGetValue = null;
        LiveData<Integer> viewModelMarkResultSource = null;
        Drawable viewModelErrorDrawable = null;
        int viewModelCzCodeText = 0;
        int viewModelMarkVisibility = 0;
        int viewModelOismCodeText = 0;
        LiveData<MarkCodeProductResponse> viewModelMarkCodeResponseSource = null;
        EvdaVikItemViewModel viewModel = mViewModel;
        MarkCodeProductResponse viewModelMarkCodeResponseSourceGetValue = null;
        ReceiptItem viewModelItem = null;

        // Mask 0xc is view model (0x4) or full rebind (0x8), so name and raw code are re-read only
        // when the item itself may have changed, never on a LiveData update.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }

                if (viewModelItem != null) {
                    // read viewModel.item.name
                    viewModelItemName = viewModelItem.getName();
                    // read viewModel.item.rawCode
                    viewModelItemRawCode = viewModelItem.getRawCode();
                }
        }
        // Mask 0xd adds 0x1, so a new mark result value, for example flags equal to 0x1 alone,
        // reruns only this group and the colour, error icon and mark progress writes below.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.markResultSource
                    viewModelMarkResultSource = viewModel.getMarkResultSource();
                }
                // Registering slot 0 observes the current source and drops any previous one; null,
                // when there is no view model, just unregisters. LiveData is observed only once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelMarkResultSource);

                if (viewModelMarkResultSource != null) {
                    // read viewModel.markResultSource.getValue()
                    viewModelMarkResultSourceGetValue = viewModelMarkResultSource.getValue();
                }

                // Colour, error icon and mark visibility all come from the same snapshot of the
                // mark result, so they agree within one pass.
                if (viewModel != null) {
                    // read viewModel.getErrorDrawable(getRoot().getContext(), viewModel.markResultSource.getValue())
                    viewModelErrorDrawable = viewModel.getErrorDrawable(getRoot().getContext(), viewModelMarkResultSourceGetValue);
                    // read viewModel.getErrorColor(getRoot().getContext(), viewModel.markResultSource.getValue())
                    viewModelErrorColor = viewModel.getErrorColor(getRoot().getContext(), viewModelMarkResultSourceGetValue);
                    // read viewModel.getMarkVisibility(viewModel.markResultSource.getValue())
                    viewModelMarkVisibility = viewModel.getMarkVisibility(viewModelMarkResultSourceGetValue);
                }
        }
        // Mask 0xe adds 0x2, so a mark code response update reruns this group alone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.markCodeResponseSource
                    viewModelMarkCodeResponseSource = viewModel.getMarkCodeResponseSource();
                }
                // Slot 1 tracks the response LiveData the same way slot 0 tracks the mark result,
                // and onFieldChange case 1 maps its changes to bit 0x2.
                updateLiveDataRegistration(1, viewModelMarkCodeResponseSource);

                if (viewModelMarkCodeResponseSource != null) {
                    // read viewModel.markCodeResponseSource.getValue()
                    viewModelMarkCodeResponseSourceGetValue = viewModelMarkCodeResponseSource.getValue();
                }

                if (viewModel != null) {
                    // read viewModel.getCodeVisibility(viewModel.markCodeResponseSource.getValue())
                    viewModelCodeVisibility = EvdaVikItemViewModel.Companion.getCodeVisibility(viewModelMarkCodeResponseSourceGetValue);
                    // the CZ container is shown only for response code -11
                    Integer czCode = viewModelMarkCodeResponseSourceGetValue != null ? viewModelMarkCodeResponseSourceGetValue.getCode() : null;
                    viewModelCzCodeText = czCode == null || czCode.intValue() != -11 ? View.GONE : View.VISIBLE;
                    // read viewModel.getLocalModuleDrawable(getRoot().getContext(), viewModel.markCodeResponseSource.getValue())
                    viewModelLocalModuleDrawableGetValue = viewModel.getLocalModuleDrawable(getRoot().getContext(), viewModelMarkCodeResponseSourceGetValue);
                    // read viewModel.getCodeStatusMessage(viewModel.markCodeResponseSource.getValue())
                    viewModelCodeStatusMessage = EvdaVikItemViewModel.Companion.getCodeStatusMessage(viewModelMarkCodeResponseSourceGetValue);
                    // the OISM container is shown only for response code -10
                    Integer oismCode = viewModelMarkCodeResponseSourceGetValue != null ? viewModelMarkCodeResponseSourceGetValue.getCode() : null;
                    // Together with the CZ rule above: code -10 shows only oismView, -11 shows
                    // only czView, and a null response, null code or any other code hides both.
                    viewModelOismCodeText = oismCode != null && oismCode.intValue() == -10 ? View.VISIBLE : View.GONE;
                    // read viewModel.getMarkDrawable(getRoot().getContext(), viewModel.markCodeResponseSource.getValue())
                    viewModelMarkDrawableGetValue = viewModel.getMarkDrawable(getRoot().getContext(), viewModelMarkCodeResponseSourceGetValue);
                }
        }
        // Writes use the same masks as the reads above, so a view changes only when the value it
        // shows was recomputed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelItemRawCode);
            TextViewBindingAdapter.setText(this.nameText, viewModelItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // One error colour goes to both texts, so code and name change colour together when
            // the mark result changes.
            this.codeText.setTextColor(viewModelErrorColor);
            this.nameText.setTextColor(viewModelErrorColor);
            this.markView.setVisibility(viewModelMarkVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.errorIcon, viewModelErrorDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.oismView.setVisibility(viewModelOismCodeText);
            this.czView.setVisibility(viewModelCzCodeText);
            ImageViewBindingAdapter.setImageDrawable(this.markImage, viewModelMarkDrawableGetValue);
            ImageViewBindingAdapter.setImageDrawable(this.localModuleImage, viewModelLocalModuleDrawableGetValue);
            TextViewBindingAdapter.setText(this.statusText, viewModelCodeStatusMessage);
            this.statusText.setVisibility(viewModelCodeVisibility);
        }
    }
}

/*
 * Binds a receipt-item row with three check results to a RetailEvdaVikItemViewModel. The raw code
 * and name fill two texts. A mark-result LiveData colors both texts and drives one progress bar
 * and image, and a response LiveData drives two more bars and images. A processed LiveData,
 * together with the response, sets the status text. onFieldChange and setVariable OR bits into
 * dirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * writes only the views whose bits are set.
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

import app.evdavik.nav.RetailEvdaVikItemViewModel;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

public final class ItemRetailOismCzCheckBindingImpl extends ItemRetailOismCzCheckBinding {
    /**
     * Sends the three container ids to slots 10 to 12, after the ten tagged views in slots 0 to 9,
     * giving 13 slots in all.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 16 before any
     * pass. Reads and writes take the object's lock.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.container_oism, 10);
        viewIndexes.put(R.id.container_cz, 11);
        viewIndexes.put(R.id.container_local_cz, 12);
    }

    public ItemRetailOismCzCheckBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, (ViewDataBinding.IncludedLayouts) null, viewIndexes));
    }

    private ItemRetailOismCzCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by argument position. rawCodeText is slot 2, nameText 1,
        // responseProgress 6, localResponseProgress 8, markResultProgress 4, responseImage 7,
        // localResponseImage 9, markResultImage 5 and statusText 3. A layout change that moves a
        // view must move its index here too.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (ProgressBar) bindings[6], (ProgressBar) bindings[8], (ProgressBar) bindings[4], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[5], (TextView) bindings[3]);
        this.rawCodeText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.responseProgress.setTag(null);
        this.localResponseProgress.setTag(null);
        this.markResultProgress.setTag(null);
        this.responseImage.setTag(null);
        this.localResponseImage.setTag(null);
        this.markResultImage.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Bit 16 is in every mask, so the first pass fills all views even with a null model.
        invalidateAll();
    }

    /**
     * Slot 1 is the response source; bit 2 reruns the bars-and-images block and the status-text
     * block.
     */
    public final boolean onSecondFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 is the mark-result source; bit 1 reruns only the text color, markResultProgress and
     * markResultImage.
     */
    public final boolean onFirstFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock and working outside it means a change arriving during this pass
        // sets new bits and triggers another pass.
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag bits: 1 mark result, 2 response, 4 processed state, 8 view model, 16 full rebind
        RetailEvdaVikItemViewModel handler = this.viewModel;
        String txtName;
        Drawable ivIlocal;
        int localTextStatusColor;
        int isOismCodeVisibility;
        Drawable ivIlocal2;
        Drawable ivPrescription;
        String txtResponse;
        int isVetPresentVisibility;
        int isVisible;
        int statusVisibility;
        String txtMarkName;
        if ((dirtyFlags2 & 31) != 0) {
            // 24 covers a model change or a full rebind, so the name and raw code are reread only
            // when the model itself changes.
            if ((dirtyFlags2 & 24) != 0) {
                ReceiptItem item = handler != null ? handler.getItem() : null;
                if (item != null) {
                    txtName = item.getName();
                    txtMarkName = item.getRawCode();
                } else {
                    txtMarkName = null;
                    txtName = null;
                }
            } else {
                txtMarkName = null;
                txtName = null;
            }
            if ((dirtyFlags2 & 25) != 0) {
                LiveData<Integer> markResultSource = handler != null ? handler.getMarkResultSource() : null;
                // Slot 0 is tied to the current model's source on each matching pass; a null
                // source leaves markResult null.
                updateLiveDataRegistration(0, markResultSource);
                Integer markResult = markResultSource != null ? (Integer) markResultSource.getValue() : null;
                if (handler != null) {
                    ivIlocal = handler.getIconForCode(getRoot().getContext(), markResult);
                    localTextStatusColor = handler.getTextColor(getRoot().getContext(), markResult);
                    // markResult may be null here, and the model's three methods receive it
                    // unchanged.
                    statusVisibility = handler.getVisibility(markResult);
                } else {
                    statusVisibility = 0;
                    ivIlocal = null;
                    localTextStatusColor = 0;
                }
            } else {
                statusVisibility = 0;
                ivIlocal = null;
                localTextStatusColor = 0;
            }
            // Response and processed are read together because getStatusMessage and
            // getCodeVisibility need both.
            if ((dirtyFlags2 & 30) != 0) {
                LiveData<MarkCodeProductResponse> responseSource = handler != null ? handler.getResponseSource() : null;
                LiveData<Boolean> processedSource = handler != null ? handler.getProcessedSource() : null;
                updateLiveDataRegistration(1, responseSource);
                updateLiveDataRegistration(2, processedSource);
                MarkCodeProductResponse response = responseSource != null ? (MarkCodeProductResponse) responseSource.getValue() : null;
                Boolean processed = processedSource != null ? (Boolean) processedSource.getValue() : null;
                // For example, when only processed changes, dirtyFlags is 4. Since 4 and 30 is
                // nonzero, this section runs. Since 4 and 26 is zero, the bars-and-images apply
                // block is skipped and those views keep their state.
                if ((dirtyFlags2 & 26) != 0 && handler != null) {
                    Integer requestCode = response != null ? response.getCode() : null;
                    // 8 and 0 are the numeric values of View.GONE and View.VISIBLE;
                    // responseProgress shows only for code -10 and localResponseProgress only for
                    // code -11.
                    isVetPresentVisibility = 8;
                    isOismCodeVisibility = (requestCode == null || requestCode.intValue() != -11) ? View.GONE : View.VISIBLE;
                    ivIlocal2 = handler.getLocalModuleIcon(getRoot().getContext(), response);
                    Integer responseCode = response != null ? response.getCode() : null;
                    if (responseCode != null && responseCode.intValue() == -10) {
                        isVetPresentVisibility = 0;
                    }
                    ivPrescription = handler.getIcon(getRoot().getContext(), response);
                } else {
                    ivPrescription = null;
                    isOismCodeVisibility = View.GONE;
                    ivIlocal2 = null;
                    isVetPresentVisibility = 8;
                }
                // A null processed value becomes false.
                boolean processedValue = ViewDataBinding.safeUnbox(processed);
                if (handler != null) {
                    txtResponse = handler.getStatusMessage(response, processedValue);
                    isVisible = handler.getCodeVisibility(response, processedValue);
                } else {
                    txtResponse = null;
                    isVisible = 0;
                }
            } else {
                ivPrescription = null;
                isVetPresentVisibility = 0;
                isOismCodeVisibility = View.VISIBLE;
                ivIlocal2 = null;
                txtResponse = null;
                isVisible = 0;
            }
        } else {
            statusVisibility = 0;
            ivPrescription = null;
            isVetPresentVisibility = 0;
            isVisible = 0;
            txtName = null;
            txtMarkName = null;
            ivIlocal = null;
            isOismCodeVisibility = View.VISIBLE;
            ivIlocal2 = null;
            txtResponse = null;
            localTextStatusColor = 0;
        }
        // Each apply block uses the same mask as the block that computed its values.
        if ((dirtyFlags2 & 24) != 0) {
            TextViewBindingAdapter.setText(this.rawCodeText, txtMarkName);
            TextViewBindingAdapter.setText(this.nameText, txtName);
        }
        if ((dirtyFlags2 & 25) != 0) {
            this.rawCodeText.setTextColor(localTextStatusColor);
            this.nameText.setTextColor(localTextStatusColor);
            this.markResultProgress.setVisibility(statusVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.markResultImage, ivIlocal);
        }
        if ((dirtyFlags2 & 26) != 0) {
            this.responseProgress.setVisibility(isVetPresentVisibility);
            this.localResponseProgress.setVisibility(isOismCodeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.responseImage, ivPrescription);
            ImageViewBindingAdapter.setImageDrawable(this.localResponseImage, ivIlocal2);
        }
        if ((dirtyFlags2 & 30) != 0) {
            TextViewBindingAdapter.setText(this.statusText, txtResponse);
            this.statusText.setVisibility(isVisible);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment that drops pending bits; 16 alone already selects every
            // block.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 266 is the only variable id handled; other ids return false without touching the flags.
        if (266 != variableId) {
            return false;
        }
        this.viewModel = (RetailEvdaVikItemViewModel) variable;
        synchronized (this) {
            // Bit 8 is in every mask, so a new model recomputes the whole row and re-registers all
            // three sources.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged(fieldId);
            case 1:
                return onSecondFieldChanged(fieldId);
            case 2:
                // Slot 2 is the processed source; bit 4 reruns only the status text and its
                // visibility, and any fieldId other than 0 is ignored.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }
}

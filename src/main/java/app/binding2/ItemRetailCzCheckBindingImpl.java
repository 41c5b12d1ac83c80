/*
 * Binds one receipt-item row to a RetailEvdaVikItemViewModel. The item's raw code and name fill
 * two text views, and a mark-result LiveData sets their color. A response LiveData and a
 * processed-flag LiveData drive two progress bars, two images and a status text. setVariable and
 * onFieldChange only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and rewrites only the views whose inputs changed. The
 * bits are 0x1 color source, 0x2 product source, 0x4 processed source, 0x8 view model and 0x10
 * full rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import app.evdavik.nav.RetailEvdaVikItemViewModel;

public final class ItemRetailCzCheckBindingImpl extends ProgressStatusBinding {

    /**
     * Puts the two container ids in slots 8 and 9 of the bindings array, after the eight tagged
     * views; the constructor only reads them into locals.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_cz, 8);
        sViewsWithIds.put(R.id.container_local_cz, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any pass; every write happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    public ItemRetailCzCheckBindingImpl(@NonNull View rootView,
                               @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once into a 10-slot array: slots 0 to 7 hold the
        // layout's tagged views, and slots 8 and 9 come from sViewsWithIds.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
    }

    private ItemRetailCzCheckBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, rootView, ((TextView) bindings[2]),
                ((TextView) bindings[1]),
                ((ProgressBar) bindings[4]),
                ((ProgressBar) bindings[6]),
                ((ImageView) bindings[5]),
                ((ImageView) bindings[7]),
                ((TextView) bindings[3]));

        final FrameLayout containerCz = ((FrameLayout) bindings[8]);
        final FrameLayout containerLocalCz = ((FrameLayout) bindings[9]);

        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.loadingBar.setTag(null);
        this.secondaryLoadingBar.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.statusText.setTag(null);
        setRootTag(rootView);

        // Sets the full-rebind bit, which is in every mask executeBindings checks, so the first
        // pass fills every view even with no view model set: texts null, color 0, bars GONE.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR: pending bits are dropped because 0x10 alone
            // already selects every block.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the color source, 1
        // the product source and 2 the processed source. true asks for a rebind; false leaves the
        // flags as they are.
        switch (localFieldId) {
            case 0: {
                LiveData<Integer> observable = (LiveData<Integer>) object;
                return produceObservableColor(fieldId);
            }
            case 1: {
                LiveData<MarkCodeProductResponse> observable = (LiveData<MarkCodeProductResponse>) object;
                return produceObservableProduct(fieldId);
            }
            case 2: {
                LiveData<Boolean> observable = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 0 sets bit 0x1, so the next pass recomputes only the color of both texts and does not
     * reread the item.
     */
    public final boolean produceObservableColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2, which selects both the 0x1a block (bars and icons) and the 0x1e block
     * (status text).
     */
    public final boolean produceObservableProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock and the work runs outside it, so a
        // change arriving mid-pass sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RetailEvdaVikItemViewModel viewModel = this.mViewState;

        String productName = null;
        String productRawCode = null;
        LiveData<Integer> observableColor = null;
        Integer markResult = null;
        int color = 0;
        MarkCodeProductResponse product = null;
        LiveData<MarkCodeProductResponse> observableProduct = null;
        int secondaryLoadingVisibility = View.GONE;
        Drawable secondaryIcon = null;
        Drawable icon = null;
        int loadingVisibility = View.GONE;
        Integer resultProcessCode = null;
        Integer errorCode = null;
        boolean processed = false;
        LiveData<Boolean> observableProcessed = null;
        Boolean processed1 = null;
        String statusMessage = null;
        int visibility = View.GONE;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The item texts depend only on the view model (0x8) or a full rebind (0x10); LiveData
            // changes never reread them.
            if ((dirtyFlags & 0x18L) != 0) {
                ReceiptItem item = null;

                if (viewModel != null) {
                    item = viewModel.getItem();
                }


                if (item != null) {
                    productName = item.getName();
                    productRawCode = item.getRawCode();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    observableColor = viewModel.getMarkResultSource();
                }
                updateLiveDataRegistration(0, observableColor);


                if (observableColor != null) {
                    markResult = observableColor.getValue();
                }


                if (viewModel != null) {
                    // markResult is still null when the source or its value is null, and
                    // getTextColor receives that null.
                    color = viewModel.getTextColor(getRoot().getContext(), markResult);
                }
            }
            // Product and processed are read together because the status text and its visibility
            // need both.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    observableProduct = viewModel.getResponseSource();
                    observableProcessed = viewModel.getProcessedSource();
                }
                updateLiveDataRegistration(1, observableProduct);
                updateLiveDataRegistration(2, observableProcessed);


                if (observableProduct != null) {
                    product = observableProduct.getValue();
                }

                if (observableProcessed != null) {
                    processed1 = observableProcessed.getValue();
                }


                // For example, when only the processed source changes, dirtyFlags is 0x4. Since
                // 0x4 & 0x1e is nonzero, the status text is rebuilt. Since 0x4 & 0x1a is zero, the
                // bars and icons keep their state.
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // response code -11 shows the secondary progress bar, -10 the main one
                        errorCode = product != null ? product.getCode() : null;
                        secondaryLoadingVisibility = (errorCode != null && errorCode.intValue() == -11) ? View.VISIBLE : View.GONE;
                        secondaryIcon = viewModel.getLocalModuleIcon(getRoot().getContext(), product);
                        resultProcessCode = product != null ? product.getCode() : null;
                        loadingVisibility = (resultProcessCode != null && resultProcessCode.intValue() == -10) ? View.VISIBLE : View.GONE;
                        icon = viewModel.getIcon(getRoot().getContext(), product);
                    }
                }

                // safeUnbox turns a null processed value into false.
                processed = ViewDataBinding.safeUnbox(processed1);

                if (viewModel != null) {
                    statusMessage = viewModel.getStatusMessage(product, processed);
                    visibility = viewModel.getCodeVisibility(product, processed);
                }
            }
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // written only when its inputs were recomputed.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, productRawCode);
            TextViewBindingAdapter.setText(this.subtitleText, productName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleText.setTextColor(color);
            this.subtitleText.setTextColor(color);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingBar.setVisibility(loadingVisibility);
            this.secondaryLoadingBar.setVisibility(secondaryLoadingVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, secondaryIcon);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusMessage);
            this.statusText.setVisibility(visibility);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 266 is the only id accepted. Its 0x8 bit is in every mask, so a new model recomputes the
        // whole row and re-registers all three sources. Any other id returns false.
        if (266 == variableId) {
            this.mViewState = (RetailEvdaVikItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds the retail receipts fragment layout to a ReceiptsRetailViewModel and styles the next
 * button from the view model's receipt type. Setting the variable or invalidating sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock.
 * If either bit was set, it looks up a selector background and a text colour through
 * ReceiptTypeStyles and applies them. No observable fields are registered, so changes inside the
 * view model do not trigger a rebind on their own.
 */
package app.binding2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import receipts.ReceiptsRetailViewModel;
import app.util.ReceiptTypeStyles;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentReceiptsRetailBindingImpl extends FragmentReceiptsRetailBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.receiptViewPager, 2);
        viewIdIndexes.put(R.id.receiptIndicatorView, 3);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    public long dirtyFlags;

    public FragmentReceiptsRetailBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Collects the four views into an array indexed by slot before handing it to the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndexes));
    }

    private FragmentReceiptsRetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CircleIndicator3) bindings[3], (ViewPager2) bindings[2], (Button) bindings[1]);
        // All bits are set until invalidateAll below narrows the flags to the full rebind bit.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean updated = true;
        // 617 is the view model variable id. Any other id is left unhandled and reported back as
        // false.
        if (617 == variableId) {
            this.mPagerViewModel = (ReceiptsRetailViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(617);
            super.requestRebind();
        } else {
            updated = false;
        }
        return updated;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Context context;
        Drawable nextButtonBackground = null;
        ReceiptType receiptType = null;
        ColorStateList nextTextColor = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceiptsRetailViewModel pagerViewModel = this.mPagerViewModel;

        // Either bit forces a restyle. With no view model the receipt type stays null and is
        // passed to ReceiptTypeStyles unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            if (pagerViewModel != null) {
                receiptType = pagerViewModel.getReceiptType();
            }
            context = getRoot().getContext();

            nextButtonBackground = ReceiptTypeStyles.getSelectorBackground(
                    receiptType,
                    context
            );
            nextTextColor = ReceiptTypeStyles.getSelectorTextColor(
                    receiptType,
                    context
            );
        }
        // The background and the text colour both come from the same receipt type, so the button
        // is always restyled as a pair.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.nextButton, nextButtonBackground);
            this.nextButton.setTextColor(nextTextColor);
        }
    }
}

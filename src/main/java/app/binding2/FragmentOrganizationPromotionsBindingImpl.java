/*
 * Looks up the promotions layout's views by resource ID and hands them to the abstract base,
 * without binding any data. The public constructor has mapBindings fill a six-slot array using
 * VIEW_INDEXES. The private constructor casts each slot into a base field. invalidateAll then
 * marks the binding dirty and requests a rebind, and executeBindings only clears that flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.R;

import app.promotions.PromotionsViewModel;

public final class FragmentOrganizationPromotionsBindingImpl extends FragmentOrganizationPromotionsBinding {
    @Nullable
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        // These slot numbers must match the indexes the private constructor reads; slot 0 stays
        // free for the root ConstraintLayout.
        VIEW_INDEXES.put(R.id.pager, 1);
        VIEW_INDEXES.put(R.id.leftLL, 2);
        VIEW_INDEXES.put(R.id.rightLL, 3);
        VIEW_INDEXES.put(R.id.progressesLL, 4);
        VIEW_INDEXES.put(R.id.close, 5);
    }

    public FragmentOrganizationPromotionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent
    ) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    // Lets the bindings be mapped before the superclass constructor runs.
    private FragmentOrganizationPromotionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order decides which view fills which base field: slot 5 (R.id.close) becomes
        // logoImage, slot 2 (R.id.leftLL) becomes dotsLayout, and slot 4 (R.id.progressesLL)
        // becomes leftContainer.
        super(bindingComponent, root
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (ViewPager2) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void bindUi() {
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // pendingFlags starts at -1 and invalidateAll sets it to 0x2, so this returns true
            // until executeBindings has run once.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 617 counts as handled, and the cast makes a non-null value of another type
            // throw ClassCastException; any other id returns false.
            if (617 == variableId) {
                PromotionsViewModel vm = (PromotionsViewModel) variable;
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

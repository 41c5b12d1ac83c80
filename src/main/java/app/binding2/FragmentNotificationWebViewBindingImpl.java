/*
 * Implements the notification web view binding for a layout that binds no expressions. mapBindings
 * finds the WebView through sViewsWithIds, and the constructor clears the root tag and invalidates
 * once. executeBindings only clears dirtyFlags, so hasPendingBindings turns false after the first
 * pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.R;

import app.ui.base2.UserViewModel;

public final class FragmentNotificationWebViewBindingImpl extends FragmentNotificationWebViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Places the view with id web_view at index 1 of the array mapBindings returns; index 0 is
        // the root ConstraintLayout.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    /**
     * -1 marks every bit pending until invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    public FragmentNotificationWebViewBindingImpl(@NonNull View rootView,
                           @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private FragmentNotificationWebViewBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, ((WebView) bindings[1]));

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);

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
            // 0x2 is the only bit ever set here, because onFieldChange always returns false and no
            // observable is registered.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 617 is accepted, and a value of another type fails the UserViewModel cast.
        if (617 == variableId) {
            // the layout binds no expressions, so the variable is only type-checked
            UserViewModel viewModel = (UserViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void refresh() {
    }
}

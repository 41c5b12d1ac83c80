/*
 * Binds the name of a BaseParamItem's param to the header TextView. setVariable sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and rewrites the text
 * when either is present. No fields are observed, so a renamed param only shows after the item is
 * set again or the binding is invalidated.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.params.BaseParamItem;

import com.melrinia.cashdesk.android.core.beans.ParamInfo;

public final class ItemLayoutParamHeaderBindingImpl extends ItemLayoutParamHeaderBinding {
    /**
     * Starts at 0, and the constructor does not invalidate, so the first bind waits for
     * setVariable or invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseParamItem  item = this.title;
        // Mask 3 covers a new title (1) and an invalidation (2).
        long           j5   = j & 3;
        String namebean = null;
        if (j5 != 0) {
            ParamInfo param = item != null ? item.getParam() : null;
            // A null item or null param leaves namebean null, which clears the title text.
            if (param != null) {
                namebean = param.getName();
            }
        }
        if (j5 != 0) {
            TextViewBindingAdapter.setText(this.titleText, namebean);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the invalidate bit, then schedules a rebind.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        // Only id 266 is accepted. For other ids nothing is stored and no rebind is requested.
        if (266 != variableId) {
            return false;
        }
        this.title = (BaseParamItem) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
        return z;
    }

    public ItemLayoutParamHeaderBindingImpl( Object obj,  View view,  TextView textView) {
        super(obj, view, textView);
    }
}

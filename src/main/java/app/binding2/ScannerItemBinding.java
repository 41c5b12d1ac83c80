/*
 * Shows a scanner item's connection label in a title text view. Setting the item records a dirty
 * bit and requests a rebind; a full invalidate records another bit. executeBindings later reads
 * and clears those bits, looks up the connection's text resource and puts it in the title. The
 * dirty bits are shared between these calls and are read and written only while holding this
 * object's lock.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scanner.ui.ScannerItemHolder;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnection;

public final class ScannerItemBinding extends ScannerItemBase {

    // data
    public long dirtyFlags = -1L;

    public ScannerItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(view, bindingComponent));
    }

    private ScannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The two-slot array holds the root layout at index 0 and the title text at index 1.
        super(bindingComponent, view, (TextView) bindings[1]);

        // views
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);

        // bindings
        setRootTag(view);

        // updater
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // get flags
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // get data
        ScannerItemHolder scannerItemHolder = this.item;

        int resId = 0;

        // The mask 0x3 matches either bit; after construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the title is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // inject data
            ScannerConnection scannerConnection = scannerItemHolder != null ? scannerItemHolder.getScannerConnection() : null;
            // A null item or null connection leaves resId at 0.
            resId = scannerConnection != null ? scannerConnection.getTextId() : 0;
        }

        // update ui
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(resId);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 266 is accepted; any other id returns false.
        if (266 == variableId) {
            this.item = (ScannerItemHolder) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int idx) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x2, which still passes the
            // 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(@NonNull View view, @Nullable DataBindingComponent component) {
        // The 2 is the length of the returned views array.
        return ViewDataBinding.mapBindings(component, view, 2, null, null);
    }

}

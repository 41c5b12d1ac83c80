/*
 * Binds a view model to a confirm button and an icon view by attaching two click listeners.
 * setIconItem stores the model, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit
 * 2. executeBindings reads and clears the bits under the lock and reattaches the listeners when
 * either bit is set. The two listener objects are created once and retargeted at the current model
 * on each pass; a button click posts to primaryEvents, and an icon click posts to secondaryEvents.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.Event;
import melvitor.MelviTorViewModel;
import com.melrinia.cashdesk.android.activity.R;

public final class DialogIndicatorInfoBindingImpl extends DialogIndicatorInfoBinding {
    /**
     * Maps textView3 to slot 3 of the four-slot array filled by mapBindings; that view gets no
     * field in this class.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public FirstClickListener firstListener;
    public SecondClickListener secondListener;
    /**
     * Starts at -1 with every bit set, until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.textView3, 3);
    }

    public DialogIndicatorInfoBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, viewIndexes));
    }

    private DialogIndicatorInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the button and slot 1 the icon; slot 0 is the root layout, whose tag is
        // cleared below.
        super(bindingComponent, root, (Button) bindings[2], (ImageView) bindings[1]);
        this.confirmButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setIconItem(@Nullable MelviTorViewModel iconItem) {
        this.iconItem = iconItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports a change of variable 617, the id that setVariable maps to setIconItem.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MelviTorViewModel handler = this.iconItem;
        // Bits 1 and 2 are the only ones used; after setIconItem(null), changed is 1, so both
        // views get null listeners and stop sending events.
        long changed = dirtyFlags2 & 3;
        FirstClickListener melviTorViewModelOnTextClickAndroidViewViewOnClickListener;
        SecondClickListener melviTorViewModelOnImageClickAndroidViewViewOnClickListener;
        if (changed != 0 && handler != null) {
            melviTorViewModelOnTextClickAndroidViewViewOnClickListener = this.firstListener;
            if (melviTorViewModelOnTextClickAndroidViewViewOnClickListener == null) {
                melviTorViewModelOnTextClickAndroidViewViewOnClickListener = new FirstClickListener();
                this.firstListener = melviTorViewModelOnTextClickAndroidViewViewOnClickListener;
            }
            // Retargeting the cached listener at the current model keeps one listener instance per
            // binding across model changes.
            melviTorViewModelOnTextClickAndroidViewViewOnClickListener.handler = handler;
            melviTorViewModelOnImageClickAndroidViewViewOnClickListener = this.secondListener;
            if (melviTorViewModelOnImageClickAndroidViewViewOnClickListener == null) {
                melviTorViewModelOnImageClickAndroidViewViewOnClickListener = new SecondClickListener();
                this.secondListener = melviTorViewModelOnImageClickAndroidViewViewOnClickListener;
            }
            melviTorViewModelOnImageClickAndroidViewViewOnClickListener.handler = handler;
        } else {
            melviTorViewModelOnTextClickAndroidViewViewOnClickListener = null;
            melviTorViewModelOnImageClickAndroidViewViewOnClickListener = null;
        }
        if (changed != 0) {
            // The button gets the text-click listener and
            // the icon gets the image-click listener. Check both if you rename them.
            this.confirmButton.setOnClickListener(melviTorViewModelOnTextClickAndroidViewViewOnClickListener);
            this.iconView.setOnClickListener(melviTorViewModelOnImageClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        // Any other id returns false and leaves the model unchanged.
        if (617 != variableId) {
            return false;
        }
        setIconItem((MelviTorViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final class FirstClickListener implements View.OnClickListener {
        public MelviTorViewModel handler;

        @Override
        public final void onClick(View arg0) {
            // handler is set before the listener is attached, so it is non-null on click; each
            // click posts a new Event with a fresh Object.
            this.handler.primaryEvents.postValue(new Event<>(new Object()));
        }
    }

    public static final class SecondClickListener implements View.OnClickListener {
        public MelviTorViewModel handler;

        @Override
        public final void onClick(View arg0) {
            this.handler.secondaryEvents.postValue(new Event<>(new Object()));
        }
    }
}

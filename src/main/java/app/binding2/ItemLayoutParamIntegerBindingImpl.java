/*
 * Keeps a text input row in step with a BaseParamItem: the item's param supplies the hint and
 * enabled state, its ParamValueState supplies the text and error, and typed text flows back into
 * that state through textWatcher. Each change sets a bit in dirtyFlags and requests a rebind:
 * setVariable sets 0x2, state notifications set 0x1, 0x4 or 0x8, and invalidateAll sets 0x10.
 * executeBindings then takes the flags and clears them under the lock, and updates only the views
 * whose mask overlaps them. The state is observed through local slot 0 and is registered again on
 * each rebind, so a replaced state is followed.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.core.beans.ParamInfo;

import app.format.BindingAdapters;
import app.params.BaseParamItem;
import app.params.ParamValueState;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemLayoutParamIntegerBindingImpl extends ItemLayoutParamIntegerBinding {

    // views
    @NonNull
    public final TextInputEditText editText;

    // data
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        // Runs on every text change once executeBindings has installed it; with no item or no
        // state the typed text is not stored anywhere.
        @Override
        public final void onChange() {
            // get data
            BaseParamItem model = item;
            String text = TextViewBindingAdapter.getTextString(editText);
            ParamValueState valueState = model != null ? model.getState() : null;

            // inject data
            if (valueState != null) {
                valueState.setValue(text);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutParamIntegerBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(view, bindingComponent));
    }

    private ItemLayoutParamIntegerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // bindings holds two views; index 0 must be the TextInputLayout and index 1 the
        // TextInputEditText, or the casts throw ClassCastException.
        super(bindingComponent, view, (TextInputLayout) bindings[0]);

        // views
        this.editText = (TextInputEditText) bindings[1];
        this.editText.setTag(null);
        this.inputLayout.setTag(null);

        // bindings
        setRootTag(view);

        // updater
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step, so changes that arrive during the
        // update mark a new rebind instead of being lost.
        long dirtyFlags;

        // get flags
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // get data
        BaseParamItem model = this.item;
        ParamValueState valueState = null;

        String hint = null;
        String text = null;
        String error = null;

        boolean enabled = false;
        boolean visible = false;

        // 0x1F covers every flag bit this class sets; when none is set, nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x1FL) != 0) {
            // inject valueState
            if (model != null) valueState = model.getState();
            // Registers the current state in slot 0 and replaces any earlier one, so its
            // notifications reach onFieldChange; with a null item the slot is cleared.
            updateRegistration(0, valueState);

            // inject data
            ParamInfo paramInfo = model != null ? model.getParam() : null;
            // 0x12 means a new item or a full invalidation; a null param leaves enabled false and
            // hint null, which disables the field.
            if ((dirtyFlags & 0x12L) != 0) {
                if (paramInfo != null) {
                    enabled = paramInfo.getEditable();
                    hint = paramInfo.visibleName();
                }
            }
            // 0x1B combines a new item, a full invalidation and property ids 0 and 606 of the
            // state.
            if ((dirtyFlags & 0x1BL) != 0) {
                if (valueState != null) {
                    text = valueState.value;
                }
            }
            // 0x17 combines a new item, a full invalidation and property ids 0 and 205. Example:
            // an error of null gives visible true, "" gives false, and "Too big" gives true.
            if ((dirtyFlags & 0x17L) != 0) {
                if (valueState != null) {
                    error = valueState.error;
                }
                visible = !(error != null ? error.isEmpty() : false);
            }
        }

        // update ui
        if ((dirtyFlags & 0x12L) != 0) {
            this.editText.setEnabled(enabled);
            this.inputLayout.setHint(hint);
        }
        if ((dirtyFlags & 0x1BL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the write-back from textWatcher does not reset the cursor.
            TextViewBindingAdapter.setText(this.editText, text);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidation installs the watcher, so it is attached once after
            // construction and not on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.inputLayout.setErrorEnabled(visible);
            BindingAdapters.bindErrorText(this.inputLayout, error);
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
        // Only variable id 266 is accepted; any other id returns false and changes nothing.
        if (266 == variableId) {
            this.item = (BaseParamItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        boolean handled = false;
        // Only slot 0, the registered ParamValueState, is handled. Property id 0 sets 0x1, 205
        // sets 0x4 and 606 sets 0x8; returning true makes the base class request a rebind, while
        // any other id returns false.
        if (0 != field) return handled;

        ParamValueState paramValueState = (ParamValueState) object;

        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            handled = true;
        } else {
            if (idx == 205) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                handled = true;
            } else {
                if (idx == 606) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 alone passes every mask that executeBindings
            // tests.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(@NonNull View view, @Nullable DataBindingComponent component) {
        // Collects two tagged views, with no included layouts and no extra view ids.
        return ViewDataBinding.mapBindings(component, view, 2, null, null);
    }

}

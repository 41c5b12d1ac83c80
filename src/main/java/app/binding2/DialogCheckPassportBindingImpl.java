/*
 * Implements the passport-check binding. The item view model reaches the views only through
 * setItem or setVariable, each of which sets a dirty bit and requests a rebind. executeBindings
 * later consumes those bits and wires the confirm and image buttons to listeners that post events
 * on the item's LiveData. The dirty field is shared between these setters and the binding pass
 * under the object lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.Event;
import app.order.viewmodel.OrderActionViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding of dialog_check_passport (the age check before an order action): the confirm button
 * posts the view model's status event (the dialog reports "CONFIRM_AGE"), the close button its
 * result event (the dialog closes). The title and the date line are found by id; the dialog writes
 * the date itself. Bit 0x1 marks the item and 0x2 a full rebind.
 */
public final class DialogCheckPassportBindingImpl extends DialogCheckPassportBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists the ids of views that have no binding expression, so mapBindings places the title
        // and subtitle in slots 3 and 4 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    public ConfirmClickListener confirmListener;
    public CloseClickListener closeListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public DialogCheckPassportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogCheckPassportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slots 1 and 2 are the two buttons, and slots 3 and 4 are the
        // views listed in sViewsWithIds; the array length 5 passed above covers all of them.
        super(bindingComponent, root, (TextView) bindings[3], (Button) bindings[1],
                (ImageButton) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.iconButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. Bit 0x2 lies inside the 0x3 mask used by
            // executeBindings, so it alone rebinds both listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (617 == variableId) {
            setItem((OrderActionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable OrderActionViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderActionViewModel item = this.item;
        ConfirmClickListener confirm = null;
        CloseClickListener close = null;
        // True after setItem (0x1) or invalidateAll (0x2). With a null item both listeners stay
        // null, so the calls below detach any earlier handlers instead of leaving them on an old
        // view model.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // Listener objects are created once and reused; each pass only repoints their value at
            // the current item.
            confirm = (confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener;
            confirm.value = item;
            close = (closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener;
            close.value = item;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(confirm);
            this.iconButton.setOnClickListener(close);
        }
    }

    public static final class ConfirmClickListener implements View.OnClickListener {
        public OrderActionViewModel value;

        @Override
        public final void onClick(View view) {
            // The only attach happens in executeBindings right after value is set, so value is
            // non-null by the time of a click.
            this.value.getStatusLiveData().postValue(new Event<>(new Object()));
        }
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public OrderActionViewModel value;

        @Override
        public final void onClick(View view) {
            this.value.getResultLiveData().postValue(new Event<>(new Object()));
        }
    }
}

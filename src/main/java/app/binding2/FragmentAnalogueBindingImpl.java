/*
 * Feeds a RecyclerView from the analogue LiveData of the bound AnalogueViewModel with dirty bits:
 * 1 for a LiveData emission, 2 for a new view model and 4 for a full pass. Setting the model or a
 * LiveData change marks a bit and requests a rebind. executeBindings then observes the current
 * LiveData and hands its list to the shared recycler helper.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.format.BindingAdapters;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Binds the analogue list from AnalogueViewModel.analogues into the RecyclerView.
 */
public final class FragmentAnalogueBindingImpl extends AnalogBinding {
    /**
     * Only the add button is found by id, into slot 2 of the three-slot array; the root and the
     * RecyclerView come from binding tags in slots 0 and 1.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        idMap.put(R.id.addButton, 2);
    }

    public FragmentAnalogueBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, idMap));
    }

    private FragmentAnalogueBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FloatingActionButton) objArr[2]);
        ConstraintLayout rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) objArr[1];
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Only slot 0, the analogues LiveData, is observed, and only its field id 0 marks bit 1.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (617 != i) {
            return false;
        }
        setAnalogModel((AnalogueViewModel) obj);
        return true;
    }

    @Override
    public void setAnalogModel(@Nullable AnalogueViewModel analogItem) {
        // Sets bit 2 and requests a rebind, so the next pass observes the new model's LiveData.
        this.analogModel = analogItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnalogueViewModel analogItem = this.analogModel;
        List list2 = null;
        // 7 covers all three bits, so any change leads to the same single list update.
        long j = 7 & dirtyFlags;
        if (j != 0) {
            LiveData liveData;
            if (analogItem != null) {
                liveData = analogItem.getAnalogues();
            } else {
                liveData = null;
            }
            // Observing through slot 0 replaces any earlier LiveData, and a null model drops it.
            // Updates arrive only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                list2 = (List) liveData.getValue();
            }
        }
        if (j != 0) {
            // A missing model or an unset LiveData value passes a null list.
            BindingAdapters.bindRecyclerItems(recyclerView, list2, null, null, false, false, null, null);
        }
    }
}

/*
 * Binds one keg-opening list item to four text views. A caller sets the summary model through
 * setVariable, which sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears those flags under the object lock. It then reads the
 * model's nomenclature name and its keg-opening entity's mark, tap name and volume, and writes
 * them to the label, value, date and amount views. Every read and write of the flags is
 * synchronized on the instance.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import app.talsalin.KegOpeningItemModel;

import java.math.BigDecimal;

public final class KegOpeningItemBindingImpl extends ItemLayoutKegOpeningBinding {

    /**
     * Maps two layout view ids to the indexes 5 and 6; the static block below fills it once.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the summary changed and bit 0x2 means everything must be rebound; zero means
     * no work is pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.data_matrix_title, 5);
        sViewsWithIds.put(R.id.view5, 6);
    }

    public KegOpeningItemBindingImpl(Object bindingComponent, View root, TextView labelText, ConstraintLayout rootLayout,
            TextView valueText, TextView dateText, TextView amountText) {
        super(bindingComponent, root, labelText, rootLayout, valueText, dateText, amountText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and drops any pending summary bit; executeBindings
            // treats either bit the same way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 266 is accepted, and the model is stored even when it is null; any
        // other id leaves the state untouched and returns false.
        if (266 == variableId) {
            this.summary = (KegOpeningItemModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a summary set during this pass raises
            // new flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // summary
        KegOpeningItemModel Summary = this.summary;
        // summary.kegOpening.mark
        String SummaryKegOpeningMark = null;
        // Either bit 0x1 or bit 0x2 makes all four views be rewritten.
        long changedFlags = dirtyFlags & 0x3L;
        // summary.nomenclatureName
        String SummaryNomenclatureName;
        // summary.kegOpening.tapName
        String SummaryKegOpeningTapName;
        // summary.kegOpening.volume + " " + "л"
        String SummaryKegOpeningVolumeText;

        if (changedFlags != 0) {
            // summary.kegOpening
            KegOpeningEntity SummaryKegOpening;
            // A null model or a null entity leaves the matching strings null, and they are passed
            // on as null to the views.
            if (Summary != null) {
                SummaryNomenclatureName = Summary.getNomenclatureName();
                SummaryKegOpening = Summary.getKegOpeningEntity();
            } else {
                SummaryNomenclatureName = null;
                SummaryKegOpening = null;
            }

            String mark;
            // summary.kegOpening.volume
            BigDecimal SummaryKegOpeningVolume;
            if (SummaryKegOpening != null) {
                SummaryKegOpeningTapName = SummaryKegOpening.getTapName();
                mark = SummaryKegOpening.getMark();
                SummaryKegOpeningVolume = SummaryKegOpening.getVolume();
            } else {
                SummaryKegOpeningVolume = null;
                SummaryKegOpeningTapName = null;
                mark = null;
            }

            // The variable briefly holds the volume's string form before it is reused below for
            // the mark; for example, a volume of 30 gives "30 " followed by the unit suffix.
            if (SummaryKegOpeningVolume != null) {
                SummaryKegOpeningMark = SummaryKegOpeningVolume.toString();
            }
            String volumeWithSpace = SummaryKegOpeningMark + " ";
            SummaryKegOpeningVolumeText = volumeWithSpace + "\u043b";
            SummaryKegOpeningMark = mark;
        } else {
            SummaryNomenclatureName = null;
            SummaryKegOpeningVolumeText = null;
            SummaryKegOpeningTapName = null;
        }
        // When no flag was set, the views keep their current text.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.labelText, SummaryKegOpeningMark);
            TextViewBindingAdapter.setText(this.valueText, SummaryNomenclatureName);
            TextViewBindingAdapter.setText(this.dateText, SummaryKegOpeningTapName);
            TextViewBindingAdapter.setText(this.amountText, SummaryKegOpeningVolumeText);
        }
    }
}

/*
 * Drives a linear progress indicator and two text views from the SyncProgress held in the bound
 * view model's syncStatus. setData, and each property change on the observed SyncProgress, ORs one
 * bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * re-registers the observer on the current syncStatus, and reads and writes only the properties
 * whose masks intersect the snapshot. Bits 0x1 (every property), 0x2 (new data) and 0x40
 * (invalidateAll) appear in every mask, so any of them refreshes all four view properties.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel;
import app.syncdialog.SyncProgress;

public final class DialogSyncRefsBindingImpl extends DialogSyncRefsBinding {

  public long mDirtyFlags = -1L;

  /**
   * Four slots, all located through binding tags since no id map is passed.
   */
  public DialogSyncRefsBindingImpl(@NonNull final View api, @Nullable final DataBindingComponent component) {
    this(api, component, ViewDataBinding.mapBindings(component, api, 4, null, null));
  }

  // bindings: 0 = root layout, 1 = title, 2 = progress indicator, 3 = percent text
  private DialogSyncRefsBindingImpl(View api, DataBindingComponent component, Object[] bindings) {
    // The superclass takes progress, title and subtitle in that order, so slots 2, 1 and 3 are
    // passed out of index order.
    super(component, api, (LinearProgressIndicator) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.progressIndicator.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(api);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 64 is 0x40, a bit that neither setData nor any field change uses; it is set only here to
      // force a full rebind.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (617 == variableId) {
      setData((SyncRefsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setData(@Nullable final SyncRefsViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataSyncStatus((SyncProgress) object, fieldId);
    }
    return false;
  }
  /**
   * Each SyncProgress property id sets its own bit: 0 (all) 0x1, 563 message 0x4, 303 maxProgress
   * 0x8, 398 progress 0x10, 401 percentText 0x20; the names follow from which mask in
   * executeBindings reads each bit.
   */
  private boolean onChangeDataSyncStatus(SyncProgress DataSyncStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 563) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 303) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 398) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 401) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final int androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusProgress;
    final String dataSyncStatusMessage;
    final String dataSyncStatusPercentText;
    final int androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusMaxProgress;
    final SyncRefsViewModel data = mData;
    final SyncProgress dataSyncStatus;

    // 0x7f covers all seven dirty bits, so any pending change re-reads syncStatus.
    if ((dirtyFlags & 0x7fL) != 0) {
      if (data != null) {
        // read data.syncStatus
        dataSyncStatus = data.syncStatus;
      } else {
        dataSyncStatus = null;
      }
      // Moves slot 0's observer to the current syncStatus; with null data nothing is observed, and
      // any view refreshed on this pass gets 0 or null.
      updateRegistration(0, dataSyncStatus);
      // Worked example: a progress-only change sets 0x10; 0x10 & 0x53 is nonzero, so progress is
      // read and set, while 0x4b, 0x47 and 0x63 all give 0, leaving max, title and subtitle
      // untouched.
      if ((dirtyFlags & 0x4bL) != 0) {

        if (dataSyncStatus != null) {
          // read data.syncStatus.maxProgress
          androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusMaxProgress = dataSyncStatus.maxProgress;
        } else {
          androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusMaxProgress = 0;
        }
      }
      else {
        androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusMaxProgress = 0;
      }
      if ((dirtyFlags & 0x63L) != 0) {

        if (dataSyncStatus != null) {
          // read data.syncStatus.percentText
          dataSyncStatusPercentText = dataSyncStatus.percentText;
        } else {
          dataSyncStatusPercentText = null;
        }
      }
      else {
        dataSyncStatusPercentText = null;
      }
      if ((dirtyFlags & 0x47L) != 0) {

        if (dataSyncStatus != null) {
          // read data.syncStatus.message
          dataSyncStatusMessage = dataSyncStatus.message;
        } else {
          dataSyncStatusMessage = null;
        }
      }
      else {
        dataSyncStatusMessage = null;
      }
      if ((dirtyFlags & 0x53L) != 0) {

        if (dataSyncStatus != null) {
          // read data.syncStatus.progress
          androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusProgress = dataSyncStatus.progress;
        } else {
          androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusProgress = 0;
        }
      }
      else {
        androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusProgress = 0;
      }
    }
    else {
      dataSyncStatusMessage = null;
      androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusMaxProgress = 0;
      dataSyncStatusPercentText = null;
      androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusProgress = 0;
    }
    // Max is written before progress because ProgressBar clamps progress to its current max, so a
    // new progress above the old max survives.
    if ((dirtyFlags & 0x4bL) != 0) {
      this.progressIndicator.setMax(androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusMaxProgress);
    }
    if ((dirtyFlags & 0x53L) != 0) {
      this.progressIndicator.setProgress(androidxDatabindingViewDataBindingSafeUnboxDataSyncStatusProgress);
    }
    if ((dirtyFlags & 0x47L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, dataSyncStatusMessage);
    }
    if ((dirtyFlags & 0x63L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, dataSyncStatusPercentText);
    }
  }
}

/*
 * Data binding for an additional-setting list item, where one variable, the summary model, drives
 * a single TextView label. setVariable stores the model and sets a dirty bit, and invalidateAll
 * marks a full refresh. executeBindings takes and clears the bits under the lock, then sets the
 * label from the setting's text id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.additionalsettings.AdditionalSettingItemModel;

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSetting;

public final class AdditionalSettingItemBinding
    extends ItemLayoutAdditionalSettingBinding {

  /**
   * Bit 0x1 marks a new summary and bit 0x2 a full invalidation; -1 lasts only until the
   * constructor's invalidateAll sets 0x2.
   */
  public long dirtyFlags = -1L;

  public AdditionalSettingItemBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout maps to 2 views: index 0 is the root ConstraintLayout, and index 1 is the label
    // passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private AdditionalSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 266 is accepted; any other id returns false and changes nothing.
    if (266 == variableId) {
      this.mSummary = (AdditionalSettingItemModel) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(266);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int summaryAdditionalSettingTextId = 0;
    AdditionalSettingItemModel summary = this.mSummary;
    AdditionalSetting summaryAdditionalSetting = null;

    // Example: construction leaves 0x2 and setVariable ORs in 0x1 to give 0x3, which is nonzero
    // under the mask, so the label refreshes.
    if ((dirtyFlags & 0x3L) != 0) {

        if (summary != null) {
            // read summary.additionalSetting
            summaryAdditionalSetting = summary.getAdditionalSetting();
        }

        // If summary or its setting is null, textId stays 0, and that 0 is still passed to
        // setText.
        if (summaryAdditionalSetting != null) {
            // read summary.additionalSetting.textId
            summaryAdditionalSettingTextId = summaryAdditionalSetting.getTextId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.label.setText(summaryAdditionalSettingTextId);
    }
  }
}

/*
 * Abstract binding for the local module block. It holds the bindable view model that the concrete
 * subclass reads when it runs its bindings.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.settingsstate.LocalModuleSettingsViewModel;

public abstract class LocalModuleAdditionalBlockLayoutBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  public LocalModuleSettingsViewModel model;

  public LocalModuleAdditionalBlockLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The shown implementation stores the model, sets a dirty bit and schedules a rebind.
   */
  public abstract void setModel(@Nullable LocalModuleSettingsViewModel state);
}

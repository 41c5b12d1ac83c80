/*
 * Dialog base that links the remove-employee dialog to its Hilt component. On first attach it
 * wraps the host context and reads the context-fix flag, then lazily creates the fragment
 * component, casts it to the entry point and calls the injection hook, once per instance.
 * getContext, the layout inflater and the default view-model factory all go through the component
 * manager, so the dialog's views and view models resolve against that component.
 */
package employeedialog;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeDialog;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class RemoveEmployeeDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Kept from the first attach; getContext returns it and the activity check compares against it.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null test in generatedComponent sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the hook runs, so overlapping onAttach calls inject only once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Only one thread builds the manager; later calls return without locking.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach whose activity differs from the one the existing wrapper was made for.
    Preconditions.checkArgument(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RemoveEmployeeEntryPoint entryPoint = (RemoveEmployeeEntryPoint) generatedComponent();
      RemoveEmployeeDialog fragment = (RemoveEmployeeDialog) this;
      entryPoint.injectRemoveEmployee();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RemoveEmployeeEntryPoint entryPoint = (RemoveEmployeeEntryPoint) generatedComponent();
      RemoveEmployeeDialog fragment = (RemoveEmployeeDialog) this;
      entryPoint.injectRemoveEmployee();
    }
  }

  // Before attach, returns null unless the context fix is disabled.
  @Override
  public final Context getContext() {
    // Once the flag is set, a detached dialog keeps getting the first wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for the dialog see the component-aware context wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }
}

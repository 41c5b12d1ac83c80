/*
 * Wires a dependency component into a DialogFragment for creating an inventory. The component
 * manager is made lazily and only once. The first attach wraps the host context, caches that
 * wrapper and calls InventoryCreationEntryPoint.inject on the component, at most once per
 * instance. The cached wrapper then backs getContext and the layout inflater, and ViewModel
 * creation goes through the same component.
 */
package app.datebinding;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInventoryCreationDialog extends DialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach from the host context and never rebuilt after that; getContext
   * returns it and onAttach(Activity) checks it.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The first check avoids taking the lock once the manager exists; the second, inside the lock,
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public HiltInventoryCreationDialog() {
    super();
  }

  public HiltInventoryCreationDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host and the flag off, this returns null instead of building a wrapper from a null
    // context. With the flag on, the cached wrapper is still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is kept from an earlier attach, so it must belong to this same activity; a
    // different activity fails the state check.
    boolean valid = contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(valid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag keeps inject to a single call, even if both attach overloads run or the dialog is
    // attached again.
    if (!injected) {
      injected = true;
      InventoryCreationEntryPoint entryPoint = (InventoryCreationEntryPoint) generatedComponent();
      InventoryCreationDialog dialog = (InventoryCreationDialog) this;
      entryPoint.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      InventoryCreationEntryPoint entryPoint = (InventoryCreationEntryPoint) generatedComponent();
      InventoryCreationDialog dialog = (InventoryCreationDialog) this;
      entryPoint.inject();
    }
  }

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // The clone uses a component-aware context, so views inflated for this dialog resolve against
    // the fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

/*
 * Base dialog fragment that wires Hilt injection into the attach lifecycle. On attach it builds a
 * context wrapper tied to this fragment, lazily creates one FragmentComponentManager, and asks the
 * resulting component to inject once, guarded by the injected flag. The wrapper is then served
 * from getContext and used to clone the layout inflater, so views and view models resolve
 * dependencies through the same component.
 */
package app.ui.offlinerefused;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltOfflineRefusedDialog extends BaseDialogFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both attach overloads can run for one attachment; the injected flag keeps injection to a
   * single call whichever runs first.
   */
  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      OfflineRefusedDialogComponent component = (OfflineRefusedDialogComponent) generatedComponent();
      // The cast fails fast when this base is used by an unexpected subclass
      OfflineRefusedOrderErrorDialog dialog = (OfflineRefusedOrderErrorDialog) this;
      component.injectOfflineRefusedDialog();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Fails when an earlier attach built the wrapper for a different activity; a null wrapper
    // means this is the first attach and passes.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      OfflineRefusedDialogComponent component = (OfflineRefusedDialogComponent) generatedComponent();
      // The cast fails fast when this base is used by an unexpected subclass
      OfflineRefusedOrderErrorDialog dialog = (OfflineRefusedOrderErrorDialog) this;
      component.injectOfflineRefusedDialog();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach unless the flag read from the context is set, there is no
    // host context and null is returned; otherwise the wrapper is built on demand.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: the unlocked check keeps later calls cheap,
    // and the locked check stops two threads creating separate managers.
    if (componentManager == null) {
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
      // Reads super.getContext, not this.getContext, since the override calls back into this
      // method and would recurse while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory() );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterInner = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated here reach this fragment's
    // component.
    return layoutInflaterInner.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterInner, this));
  }

  public ContextWrapper contextWrapper;

  public boolean contextInjected;

  public boolean injected = false;
}

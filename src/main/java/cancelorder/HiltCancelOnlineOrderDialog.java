/*
 * Connects a dependency component to a dialog built on BaseDialogFragment, where the dialog
 * cancels an online order. generatedComponent creates one FragmentComponentManager per instance
 * under componentLock. The first attach wraps the host context and caches it, then calls
 * CancelOrderEntryPoint.cancel on the component once. The cached wrapper backs getContext and
 * cloned inflaters, and the ViewModel factory is wrapped so it uses the same component.
 */
package cancelorder;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCancelOnlineOrderDialog extends BaseDialogFragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  /**
   * Volatile, so a manager assigned inside the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only here, together with the first wrapper, so later calls keep the first
      // value.
      disableGetContext = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag is false; otherwise the cached
    // wrapper is returned.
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
    // Because the wrapper is cached, a second attach to another activity would reuse a stale
    // context, so checkState throws in that case.
    boolean valid = contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(valid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // injected is set before the call, so cancel runs only on the first attach through either
    // overload.
    if (!injected) {
      injected = true;
      CancelOrderEntryPoint entryPoint = (CancelOrderEntryPoint) generatedComponent();
      CancelOnlineOrderDialog dialog = (CancelOnlineOrderDialog) this;
      entryPoint.cancel();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      CancelOrderEntryPoint entryPoint = (CancelOrderEntryPoint) generatedComponent();
      CancelOnlineOrderDialog dialog = (CancelOnlineOrderDialog) this;
      entryPoint.cancel();
    }
  }

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this dialog get a context tied to the fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

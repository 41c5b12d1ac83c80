/*
 * Applies the same Hilt setup to a dialog built on BaseDialogFragment: the first of the two
 * onAttach overloads to run wraps the context, lazily creates the fragment component and calls
 * onDialogReady on it as an OfflineRefuseInjector. Later attaches skip that step because of the
 * injected flag. Context, layout inflation and the view model factory all go through the
 * component, so anything inflated or created here resolves its dependencies from it.
 */
package app.orders.refuse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OfflineRefuseDialogBase extends BaseDialogFragment implements GeneratedComponentManager {

  /**
   * Does nothing after the first call; it needs super.getContext() to be non-null, which holds
   * once super.onAttach has run.
   */
  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextReady = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Guards injection so it happens once per instance; casting this to OfflineRefuseDialog throws
    // unless the instance is that subclass.
    if (!injected) {
      injected = true;
      OfflineRefuseInjector injector = (OfflineRefuseInjector) generatedComponent();
      OfflineRefuseDialog dialog = (OfflineRefuseDialog) this;
      injector.onDialogReady();
    }
  }

  @Override
  public final Context getContext() {
    // With no attached context, the result depends on the flag stored at the first wrap: false
    // gives null, and true falls through to the stored wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override // androidx.fragment.app.Fragment
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    // Clones the inflater over a wrapper tied to this fragment, so inflated views see the
    // component-backed context.
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
      .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean contextReady;

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Reads the wrapper before initContextWrapper, so the check sees the state left by any earlier
    // attach.
    final ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkArgument(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      OfflineRefuseInjector injector = (OfflineRefuseInjector) generatedComponent();
      OfflineRefuseDialog dialog = (OfflineRefuseDialog) this;
      injector.onDialogReady();
    }
  }


  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
}

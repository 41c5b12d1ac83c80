/*
 * Dialog base that gives a BaseDialogFragment a Hilt fragment component and a wrapped context. On
 * the first attach it creates the wrapper, builds the component manager on demand and calls
 * onMethodSelected on the component once. getContext, the layout inflater and the default
 * ViewModel factory all go through that same wrapper and manager.
 */
package app.document;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Implements the raw GeneratedComponentManager type, so generatedComponent returns a plain Object
 * and callers cast it.
 */
abstract public class AddItemsMethodBaseDialog extends BaseDialogFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public boolean contextAvailable;
  /**
   * volatile, together with double-checked locking on componentLock, so that at most one manager
   * is built even under concurrent calls.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  // The component manager is created lazily and only once.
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

  public final void initContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(context, this);
      contextAvailable = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null when there is no host context, unless initContext earlier read the flag as
    // true; in that case the cached wrapper is returned instead.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    // Injection runs only on the first attach.
    if (!injected) {
      // The flag is set before the call, so a component call that throws is not retried on a later
      // attach.
      injected = true;
      ((AddItemsMethodListener) generatedComponent()).onMethodSelected();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  @Deprecated @SuppressWarnings("deprecation")
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContext = this.contextWrapper;
    // Rejects a second attach to another activity, since the cached wrapper was built for the
    // first host.
    Preconditions.checkState(
        fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((AddItemsMethodListener) generatedComponent()).onMethodSelected();
    }
  }
}

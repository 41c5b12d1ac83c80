/*
 * Base fragment that ties itself to a Hilt fragment component and hands out a wrapped Context. On
 * the first attach it builds the wrapper, then looks up the component and calls onSalesLoaded on
 * it once. getContext, the layout inflater and the default ViewModel factory all go through this
 * same wrapper and the lazily built component manager, so the wrapper is created before any view
 * is inflated.
 */
package app.dashboard;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract public class EdoSalesBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean contextAvailable;
  /**
   * volatile so that a thread reading a non-null value outside the lock in generatedComponent also
   * sees a fully built manager; writes happen only while holding componentLock.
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

  /**
   * Builds the wrapper only once, around the base fragment context; contextAvailable is read at
   * the same moment, so it stays false until this has run.
   */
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
    // Null only when the fragment has no host context and the flag read in initContext was false;
    // otherwise the wrapper is returned, built here on first use.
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
      injected = true;
      ((EdoSalesListener) generatedComponent()).onSalesLoaded();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context makes views inflated through it receive the
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  @Deprecated @SuppressWarnings("deprecation")
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContext = this.contextWrapper;
    // Fails if the fragment was already attached to a different activity, since the cached wrapper
    // and component were built for the first one.
    Preconditions.checkState(
        fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((EdoSalesListener) generatedComponent()).onSalesLoaded();
    }
  }
}

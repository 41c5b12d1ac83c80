/*
 * Abstract Fragment base that wires a Hilt component into a plain androidx Fragment.
 * generatedComponent builds one FragmentComponentManager per instance on first use. Both onAttach
 * overloads build the context wrapper, then, on the first attach only, cast the component to
 * FilterInjector, check that this is an EdoPurchaseOrdersFragment and call the no-argument inject.
 * getContext and onGetLayoutInflater expose Hilt wrappers, and view models come from Hilt's
 * fragment factory.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Lazily created by generatedComponent; volatile so the lock-free first check sees a manager set
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  // Lock used to guard the componentManager
  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeated onAttach calls inject only once.
   */
  public boolean injected = false;

  /**
   * Built once from the host context by ensureContextWrapper and cached.
   */
  public ContextWrapper contextWrapper;
  public boolean contextFixEnabled;

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock keeps two racing first calls from building two
    // managers.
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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured only alongside the first wrapper and is never refreshed.
      contextFixEnabled= FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null comes back only while there is no host context and the flag is still false; after the
    // flag was read as true, the cached wrapper is returned even without a host context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @SuppressWarnings("MissingSuperCall")
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // A component that is not a FilterInjector throws ClassCastException here, before the
      // concrete-type check.
      FilterInjector injector = (FilterInjector) generatedComponent();
      // Fails fast when this is not the concrete fragment
      EdoPurchaseOrdersFragment fragment = (EdoPurchaseOrdersFragment) this;
      injector.inject();
    }
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("MissingSuperCall")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to the same activity is allowed; a different one throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FilterInjector injector = (FilterInjector) generatedComponent();
      // Fails fast when this is not the concrete fragment
      EdoPurchaseOrdersFragment fragment = (EdoPurchaseOrdersFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a Hilt wrapper bound to this fragment as their
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates view models for this fragment, with the superclass factory as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

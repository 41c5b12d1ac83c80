/*
 * Hilt base for a sales ProductsFragment. The fragment's component is created on first request,
 * and attaching wraps the base context around it. The fragment is then injected exactly once
 * through HiltFragmentInjector. getContext returns that wrapper, and the inflater and view model
 * factory are likewise swapped for Hilt-aware versions. The cast to ProductsFragment during
 * injection limits this base to that one subclass.
 */
package app.reports.sales;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base for {@link ProductsFragment}: wraps its context and injects it once. */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

  /**
   * The component manager for this Fragment, created lazily.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock for building componentManager once; the volatile field plus the inner null check keep
   * concurrent first calls from making two managers.
   */
  public final Object lock = new Object();
  /**
   * Marked true before injection, so a second onAttach on the same instance skips it.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns the wrapped context; null without a base context unless the flag allows it.
  @Override
  public final Context getContext() {
    // Returns null before attach, matching Fragment, unless contextReady is set. In that case the
    // first attach's wrapper is reused even after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A second attach must come from the activity the existing wrapper was made for; otherwise
    // checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) generatedComponent()).injectFragment(
          (ProductsFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) generatedComponent()).injectFragment(
          (ProductsFragment) this);
    }
  }

  /** Lazy initialize the fragment context wrapper. */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the fallback for view models Hilt does not provide
    // itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Read from the context; when set, getContext() returns the wrapper even without a base context.
  public boolean contextReady;

  /**
   * Context wrapper handed out by getContext().
   */
  public ContextWrapper contextWrapper;
}

/*
 * Hilt base for the order-search screen, layered on SearchScanFragment. Whichever onAttach
 * overload runs first builds a single FragmentComponentManager under a lock and wraps the host
 * context once. It then calls the component's no-argument SearchOrdersInjector.inject, and the
 * injected flag limits that call to one per instance. After that, getContext, onGetLayoutInflater
 * and the ViewModel factory all return Hilt-aware objects. Before attach, getContext returns null,
 * because the base context is absent and contextIsActivity still holds its default false.
 */
package app.nav.searchorders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.scan.SearchScanFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSearchOrdersFragment extends SearchScanFragment implements GeneratedComponentManager {
  /**
   * Double-checked lazy field: volatile plus componentLock make sure that one manager is created
   * even if generatedComponent races.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before inject runs, so that the second overload reached during the same attach does
   * nothing.
   */
  public boolean injected = false;

  @Override
  @NonNull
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

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Only this overload checks that a previously built wrapper still points at the same activity;
    // the Context overload goes straight to ensureContextWrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component object must implement SearchOrdersInjector, or this cast throws
      // ClassCastException during attach.
      SearchOrdersInjector injector = (SearchOrdersInjector) this.generatedComponent();
      // The injector takes no arguments; the cast still checks the concrete fragment type.
      SearchOrdersFragment fragment = (SearchOrdersFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SearchOrdersInjector injector = (SearchOrdersInjector) this.generatedComponent();
      // The injector takes no arguments; the cast still checks the concrete fragment type.
      SearchOrdersFragment fragment = (SearchOrdersFragment) this;
      injector.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      final Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read from the base context at the moment the wrapper is first built and is
      // never refreshed, because this block runs once.
      contextIsActivity = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the flag is true, this skips the null return and hands out the cached wrapper even
    // after the base context is gone.
    if (super.getContext() == null && !contextIsActivity) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;
  public boolean contextIsActivity;

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the parent inflater's settings while swapping in a context that can reach the
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt, with the superclass factory as delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

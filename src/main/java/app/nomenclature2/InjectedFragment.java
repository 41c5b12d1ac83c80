/*
 * Base fragment that hooks into Hilt. The first onAttach, of either overload, obtains the fragment
 * component, casts it to CalculateFragmentInjector and calls injectFragment, and the injected flag
 * stops a second call. generatedComponent creates the FragmentComponentManager lazily under
 * componentLock, so concurrent first calls create only one. A wrapped host context is built once
 * and served by getContext, and inflaters are cloned around a wrapper. Subclasses must be
 * NomenclatureCalculateFragment, because attach casts this to it.
 */
package app.nomenclature2;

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

import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean hasParentContext;

  /**
   * Volatile so the lock-free first check in generatedComponent never sees a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injection, so whichever onAttach overload runs first is the only one that calls
   * injectFragment.
   */
  public boolean injected = false;

  public InjectedFragment() {
  }

  /**
   * Passes the layout id to Fragment, which then inflates that layout as the fragment's view by
   * default.
   */
  public InjectedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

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
   * The wrapper and the FragmentContextFix flag are read together, once, from the context of the
   * first attach; later calls leave both unchanged.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext =
          FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Stops a second attach to a different activity, since the cached wrapper is tied to the
    // first.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CalculateFragmentInjector injector = (CalculateFragmentInjector) generatedComponent();
      // The cast checks that this is the expected fragment type.
      NomenclatureCalculateFragment fragment = (NomenclatureCalculateFragment) this;
      injector.injectFragment();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component cast throws ClassCastException if the component does not implement
      // CalculateFragmentInjector.
      CalculateFragmentInjector injector = (CalculateFragmentInjector) generatedComponent();
      // The cast checks that this is the expected fragment type.
      NomenclatureCalculateFragment fragment = (NomenclatureCalculateFragment) this;
      injector.injectFragment();
    }
  }

  // Use layout cloning to propagate Hilt's ViewComponentManager to all child Views.
  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Returns null while detached unless the flag read in ensureContextWrapper() is set.
  @Nullable
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands view model creation to Hilt's fragment factory, with the superclass factory passed in
    // as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}

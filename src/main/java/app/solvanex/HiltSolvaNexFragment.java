/*
 * Hilt base for the SolvaNex list screen, built on SearchScanFragment. Whichever onAttach overload
 * runs first creates the FragmentComponentManager once, builds the context wrapper from the base
 * context, and calls SolvaNexInjector.inject a single time, guarded by the injected flag.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then supply Hilt-aware
 * replacements. The wrapper and contextIsActivity are fixed the first time ensureContextWrapper
 * runs with no wrapper yet.
 */
package app.solvanex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.SolvaNexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.scan.SearchScanFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSolvaNexFragment extends SearchScanFragment implements GeneratedComponentManager {
  /**
   * Written once, inside the lock; volatile so that readers that skip the lock see the finished
   * object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Per-instance guard; it is set before injecting, so that a second onAttach overload for the
   * same attach skips the inject call.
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
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise attach
    // fails with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException during attach if the component does not implement
      // SolvaNexInjector.
      SolvaNexInjector injector = (SolvaNexInjector) this.generatedComponent();
      // The injector takes no arguments; the cast still checks the concrete fragment type.
      SolvaNexFragment fragment = (SolvaNexFragment) this;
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
      SolvaNexInjector injector = (SolvaNexInjector) this.generatedComponent();
      // The injector takes no arguments; the cast still checks the concrete fragment type.
      SolvaNexFragment fragment = (SolvaNexFragment) this;
      injector.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      final Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Captured together with the wrapper, and left unchanged while the wrapper stays non-null.
      contextIsActivity = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when both the base context is missing and the stored flag is false.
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
    // Views inflated through the cloned inflater get a context wrapped around the fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory and falls back to it for ViewModels it does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

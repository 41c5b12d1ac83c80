/*
 * Connects a preference-screen fragment to Hilt's fragment component in the same way as the
 * documents base. It creates a FragmentComponentManager lazily, wraps the context and inflater
 * around the fragment, and injects once on attach. Here getContext, onGetLayoutInflater, inject
 * and both onAttach overloads are not final, and injection sits in a public inject method, so a
 * subclass can change what is injected. The component is cast to PreferenceFragmentInjector and
 * this to SettingsPreferencesFragment, so a concrete subclass must be one of those.
 */
package app.settings2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextInjected; // = false, initialized in ensureComponentContext

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking on componentLock; volatile lets other threads see a fully built
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
      }
    }}
    return componentManager.generatedComponent();
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context and the flag read in ensureComponentContext is
    // false; otherwise it builds the wrapper or reuses it.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
        // Guards against both onAttach overloads running for one attach, which androidx does when
        // an activity hosts the fragment.
        if (!injected) {
            injected = true;
            ((PreferenceFragmentInjector) generatedComponent()).inject((SettingsPreferencesFragment) this);
        }
    }
  public boolean injected = false;
  public HiltPreferenceFragment() {
    super();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
   inject();
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity throws IllegalArgumentException, since the cached
    // wrapper still refers to the first activity.
    Preconditions.checkArgument(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureComponentContext();
    inject();
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

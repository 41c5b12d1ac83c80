/*
 * Connects a settings fragment to Hilt: on attach it wraps the host context, lazily builds a
 * fragment component and asks it to inject, at most once per instance. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers tied to this fragment, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment factory.
 * The cached wrapper, the component manager and the injected flag are shared by these methods.
 * Before the first attach, getContext returns null.
 */
package app.additionalsettings;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AdditionalSettingsFragmentBase extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read from FragmentContextFix when the wrapper is first built; if true, getContext keeps
   * returning the cached wrapper after the host context goes null.
   */
  public boolean parentContextReady;

  /**
   * Set before injecting, so injection runs only once even when both onAttach overloads fire for
   * one attach.
   */
  public boolean injected = false;

  public AdditionalSettingsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public AdditionalSettingsFragmentBase() {
    super();
  }

  /**
   * Only the first call builds the wrapper and reads the flag, so the wrapper stays bound to the
   * first host context.
   */
  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextReady = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach the flag is still false, so a missing host context yields null instead of
    // a wrapper around nothing.
    if (super.getContext() == null && !parentContextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager and returns its generated component.
   */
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

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      AdditionalSettingsInjector injector = (AdditionalSettingsInjector) generatedComponent();
      AdditionalSettingsFragment fragment = (AdditionalSettingsFragment) this;
      injector.injectAdditionalSettingsFragment();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper cached from an earlier attach belongs to a different activity, because it
    // would keep pointing at the old host.
    Preconditions.checkArgument(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      AdditionalSettingsInjector injector = (AdditionalSettingsInjector) generatedComponent();
      AdditionalSettingsFragment fragment = (AdditionalSettingsFragment) this;
      injector.injectAdditionalSettingsFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

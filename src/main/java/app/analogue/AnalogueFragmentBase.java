/*
 * Adds Hilt support to a plain fragment. On the first attach it wraps the host context and builds
 * the fragment's component through a lazily created FragmentComponentManager. It then calls
 * openAnalogue on that component, once per instance. Afterwards getContext returns the wrapper,
 * the layout inflater is cloned into a Hilt wrapper, and view models come from Hilt's factory.
 * Every lifecycle override here is final, so a subclass cannot bypass this setup.
 */
package app.analogue;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class AnalogueFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Creates the component manager on first use and returns its generated component.
  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists. The inner check, made while holding
    // the lock, stops two racing threads from each building a manager.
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
   * Built on the first attach or the first getContext call and never reset here, so a later attach
   * keeps reusing it.
   */
  public ContextWrapper componentContext;

  /**
   * Holds the library flag read when the wrapper is built. It can only be true after
   * componentContext exists.
   */
  public boolean contextIsHilt;

  /**
   * Set before openAnalogue runs and never cleared, so neither a reattach nor an exception thrown
   * by the opener causes a second run.
   */
  public boolean injected = false;

  public AnalogueFragmentBase() {
    super();
  }

  public AnalogueFragmentBase(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // With the flag false and no host context this returns null, as the framework does. With the
    // flag true the wrapper already exists, so the init call below does nothing and the cached
    // wrapper is returned even after the host context is gone.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails this check, because the cached wrapper still
    // resolves to the first activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AnalogueOpener _generatedComponent = (AnalogueOpener) generatedComponent();
      AnalogueFragment _parent = (AnalogueFragment) this;
      _generatedComponent.openAnalogue();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The framework's onAttach(Context) forwards to onAttach(Activity) when a host activity
    // exists. In that case the opener has already run, and the injected flag skips it here.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AnalogueOpener _generatedComponent = (AnalogueOpener) generatedComponent();
      AnalogueFragment _parent = (AnalogueFragment) this;
      _generatedComponent.openAnalogue();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get the Hilt wrapper as their context instead
    // of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

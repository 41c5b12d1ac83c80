/*
 * Base fragment for FeaturesFragment that adds Hilt injection to a view-binding fragment, whose
 * constructor takes a binding inflater and a toolbar flag. It builds its component on first use,
 * replaces the fragment context with a wrapper tied to that component, injects once on the first
 * attach, and clones layout inflaters onto a wrapped context.
 */
package app.features;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link FeaturesFragment}.
 */
public abstract class HiltFeaturesFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
  // Lazily create the component
  public final Object componentLock = new Object();
  /**
   * Made once by initContextWrapper and never reset, so later calls reuse it and
   * onAttach(Activity) can compare its activity with a new one.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read from FragmentContextFix together with the wrapper; getContext uses it to decide whether
   * to return the wrapper once the fragment's own context is null.
   */
  public boolean contextWrapperAvailable;
  /**
   * It is volatile and pairs with the lock in generatedComponent, so a manager created on one
   * thread is seen fully built on another.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Set before inject is called, so if both attach overloads run during one attach, the second
   * sees true and skips injection.
   */
  public boolean injected = false;

  public HiltFeaturesFragmentBase(
          Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
          boolean hiddenToolbar) {
    super(bindingInflater, hiddenToolbar);
  }

  @Override
  public final Object generatedComponent() {
    // The first test avoids locking once the manager exists; the second, inside the lock, keeps a
    // racing thread from replacing a manager just built.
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
   * Returns the base context of the injected activity.
   */
  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null instead of building a wrapper
    // around a missing context.
    if (super.getContext() == null && !contextWrapperAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models obtained for this fragment come from Hilt's
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values come from the host context at this moment. The block runs only while the
      // wrapper is null, so a later context change does not refresh the flag.
      contextWrapperAvailable = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper built for one activity must not be reused for another; attaching again to a
    // different activity fails this check with IllegalStateException.
    Preconditions.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component is used as the injector through a cast, which throws ClassCastException if
      // the component does not implement ChooseBoxAction.
      ChooseBoxAction injector = (ChooseBoxAction) generatedComponent();
      // only a FeaturesFragment may be injected here
      FeaturesFragment fragment = (FeaturesFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ChooseBoxAction injector = (ChooseBoxAction) generatedComponent();
      // only a FeaturesFragment may be injected here
      FeaturesFragment fragment = (FeaturesFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater on each call instead of reusing contextWrapper,
    // so inflated views get a context bound to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

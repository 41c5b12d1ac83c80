/*
 * Wires Hilt into a view-binding fragment. The constructor forwards the binding inflater and the
 * attach-to-parent flag to BaseBindingFragment. The first attach builds the context wrapper and
 * the component, then passes this instance to EvriLioFragmentInjector.inject. getContext and the
 * layout inflater both use that wrapper, and the view-model factory is Hilt's fragment factory
 * over the superclass default.
 */
package app.evrilio;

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

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.EvriLioFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the Valvotra scan fragment; injects the concrete EvriLioFragment once on first
 * attach.
 */
public abstract class EvriLioFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Creates the component manager on first use and returns its generated component.
  @Override
  public final Object generatedComponent() {
    // Only the first caller that finds no manager enters the lock. The re-check inside it makes
    // sure exactly one manager is published to the volatile field.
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
   * Stays null until the first attach or the first getContext call, then holds the same wrapper
   * for the rest of the instance's life.
   */
  public ContextWrapper componentContext;

  /**
   * A true value here means the wrapper already exists, which getContext relies on once the host
   * context is gone.
   */
  public boolean contextIsHilt;

  /**
   * Set ahead of inject, so a reattach or a failed injection never injects the fields a second
   * time.
   */
  public boolean injected = false;

  public EvriLioFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
      boolean attachToParentAfterInflate) {
    // The inflater function takes a LayoutInflater, a parent ViewGroup and a Boolean attach flag,
    // and returns the binding of type VB.
    super(bindingInflater, attachToParentAfterInflate);
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag is false. Otherwise it returns
    // the wrapper, creating it first if needed.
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
    // Guards against reuse across activities: a cached wrapper whose activity differs from the new
    // one fails the state check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      EvriLioFragmentInjector _generatedComponent = (EvriLioFragmentInjector) generatedComponent();
      // Unlike a bare entry-point call, inject receives the concrete fragment. A subclass that is
      // not EvriLioFragment fails here with ClassCastException.
      EvriLioFragment _parent = (EvriLioFragment) this;
      _generatedComponent.inject(_parent);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The super call may already have run onAttach(Activity) and injected, in which case the flag
    // below skips a second injection.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      EvriLioFragmentInjector _generatedComponent = (EvriLioFragmentInjector) generatedComponent();
      EvriLioFragment _parent = (EvriLioFragment) this;
      _generatedComponent.inject(_parent);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned rather than changed in place, with a wrapper built around it for this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default factory and falls back to it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

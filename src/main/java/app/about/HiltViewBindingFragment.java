/*
 * Abstract view-binding fragment base that ties a fragment to a Hilt component. The component
 * manager is built lazily, and the host context is wrapped once. Injection runs on the first
 * attach: either onAttach overload ensures the wrapper, then casts the component to
 * FragmentInjector and calls injectFragment. getContext hands out the wrapper rather than the raw
 * host context, and view models come from Hilt's fragment factory.
 */
package app.about;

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

import app.base.BaseBindingFragment;

import com.melrinia.cashdesk.android.activity.main.ui.about.AboutFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Written only inside componentLock but read without it, so volatile lets that unlocked read see
   * a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltViewBindingFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate,
      boolean hidesActionBar) {
    super(inflate, hidesActionBar);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  /**
   * Taken from the Hilt flag when the wrapper is first built; when true, getContext reaches
   * ensureContextWrapper even with no host context.
   */
  public boolean parentIsHilt;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper(){
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component is fetched only after the wrapper exists, and a component that does not
      // implement FragmentInjector throws ClassCastException here.
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      // the cast fails for any subclass other than AboutFragment
      AboutFragment fragment = (AboutFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to the activity now attaching; otherwise
    // checkState throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ==  activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      // the cast fails for any subclass other than AboutFragment
      AboutFragment fragment = (AboutFragment) this;
      injector.injectFragment();
    }
  }
}

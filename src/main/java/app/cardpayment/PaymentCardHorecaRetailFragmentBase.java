/*
 * Hilt base for the HoReCa/retail card payment fragment, layered on a view-binding fragment that
 * takes an inflate function and a full-height flag. It lazily creates one component manager under
 * componentLock, serves a wrapped context from getContext, and injects the fragment once on first
 * attach. Both onAttach overloads build the context wrapper before injecting, and
 * onGetLayoutInflater clones the inflater onto a wrapped context so views inflated here resolve
 * through the same component.
 */
package app.cardpayment;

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

import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.PaymentCardHorecaRetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseBindingFragment;
import kotlin.jvm.functions.Function3;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * VB is the binding type produced by the inflate function passed to the constructor.
 */
public abstract class PaymentCardHorecaRetailFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so a thread passing the unlocked null check never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextAttached;

  public boolean injected = false;

  public PaymentCardHorecaRetailFragmentBase(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater,
      boolean useFullHeight) {
    super(inflater, useFullHeight);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check keeps creation to one instance.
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
  public final Context getContext() {
    // Returns null while unattached unless contextAttached was set when the wrapper was built.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same base context the wrapper wraps and decides whether
      // getContext may return the wrapper after the base context is gone.
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Guarded so injection happens a single time per instance across both onAttach overloads and
    // repeated attaches.
    if (!injected) {
      injected = true;
      ((PaymentCardHorecaRetailFragmentInjector) this.generatedComponent()).inject((PaymentCardHorecaRetailFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a context wrapped with this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Since the wrapper is never rebuilt, re-attaching to another activity is rejected rather than
    // leaving a stale activity behind it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PaymentCardHorecaRetailFragmentInjector) this.generatedComponent()).inject((PaymentCardHorecaRetailFragment) this);
    }
  }
}

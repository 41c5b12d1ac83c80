/*
 * Adds Hilt injection to a plain Fragment that is always cast to EditLoyaltyClientFragment when
 * injected. On attach, it builds a context wrapper once, creates the component manager lazily
 * under a lock, and casts the component to EditLoyaltyClientInjector to inject the fragment one
 * time. getContext and the layout inflater return the component-aware wrapper, and view models get
 * Hilt's fragment factory.
 */
package app.loyalty.editclient;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltEditLoyaltyClientFragmentBase extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean contextFromParent;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Whether the fragment is injected.
  public boolean injected = false;

  public HiltEditLoyaltyClientFragmentBase() {
  }

  /**
   * Passes the layout resource id to Fragment, which then inflates that layout as the fragment's
   * view.
   */
  public HiltEditLoyaltyClientFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, because another thread may have created the manager
        // between the unlocked check and acquiring the lock.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and no flag set by an earlier wrapper build.
    if (super.getContext() == null && !contextFromParent) {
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
      // Set together with the wrapper and never reset, so its value comes from the first attach.
      contextFromParent = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Marked before injecting, so the other onAttach overload, or a reattach, skips injection.
      injected = true;
      ((EditLoyaltyClientInjector) generatedComponent()).inject((EditLoyaltyClientFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Because the wrapper is kept for the life of the instance, it must wrap the same activity as
    // this attach, or an IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EditLoyaltyClientInjector) generatedComponent()).inject((EditLoyaltyClientFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated through it get the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

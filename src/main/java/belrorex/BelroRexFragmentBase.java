/*
 * Provides a dependency-injection base for a management fragment: it creates its component on
 * demand, hands out a wrapped context and injects the concrete fragment on attach. Either onAttach
 * overload first sets up the context wrapper and then runs inject, which fetches the component and
 * passes the fragment to BelroRexFragmentInjector. The cached wrapper and the injected flag are
 * shared state that make later attaches skip that work.
 */
package belrorex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.belroRex.BelroRexManagementFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for BelroRexManagementFragment: builds its component lazily, wraps its context and
 * injects it on first attach.
 */
public abstract class BelroRexFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  // Generated component field
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in generatedComponent.
   */
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Set only inside initContextWrapper, together with contextWrapper.
   */
  public boolean usesHiltContext;

  public boolean injected = false;

  public BelroRexFragmentBase() {
  }

  public BelroRexFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets this outer check skip the lock once a manager exists; the inner
    // check stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Runs at most once per instance, because later calls find the wrapper already set; it wraps
      // whatever context the fragment had at that moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Since the flag is only set alongside the wrapper, a fragment with no base context but the
    // flag true gets the wrapper it built earlier; with the flag false it gets null.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or the existing wrapper belongs to this same activity; a
    // later attach to a different activity fails the check.
    boolean isInjectedContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(isInjectedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  // Injects the fragment only once, on the first attach
  private void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeat attach never injects twice.
      injected = true;
      ((BelroRexFragmentInjector) generatedComponent()).injectFragment((BelroRexManagementFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper so views it inflates see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

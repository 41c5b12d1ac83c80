/*
 * Hilt-style base for a dialog fragment. It wraps the host context in a component context and
 * injects once on attach through CancelSubStatusInjector. It also sends layout inflation and
 * view-model creation through Hilt helpers. Both onAttach overloads and getContext share
 * componentContext, disableGetContextFix and injected, so the wrapper exists only after the first
 * attach. generatedComponent builds the FragmentComponentManager lazily under componentLock.
 */
package app.dialog.cancelsubstatus;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class CancelOrderSubStatusDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Built lazily by generatedComponent. It is volatile so that a thread skipping the lock still
   * sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Wrapper around the host context, built once by initializeComponentContext and then reused by
   * later attaches and getContext calls.
   */
  public ContextWrapper componentContext;
  public final Object componentLock = new Object();
  /**
   * Read from the Hilt flag at the same moment the wrapper is built. While it is false, getContext
   * returns null whenever the fragment has no host context.
   */
  public boolean disableGetContextFix;
  /**
   * Set before injecting, so injection happens once per instance even when a single attach runs
   * both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // AndroidX's Fragment.onAttach(Context) also calls onAttach(Activity) when the host has an
    // activity. The wrapper and injection may therefore already be done here.
    super.onAttach(context);
    initializeComponentContext();
    if(!injected) {
    	injected = true;
      CancelSubStatusInjector injector = (CancelSubStatusInjector) this.generatedComponent();
      // fails fast when this base is not the generated dialog
      CancelOrderSubStatusDialog dialog = (CancelOrderSubStatusDialog) this;
      injector.inject();
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so this returns null. Once the flag is
    // true, a detached fragment keeps returning the wrapper built at its first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Runs only on the first call; after that the wrapper and flag never change. That is why
    // onAttach(Activity) refuses a different host activity.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity, because it is never
    // rebuilt. Attaching to another activity fails here with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if(!injected) {
        injected = true;
        CancelSubStatusInjector injector = (CancelSubStatusInjector) this.generatedComponent();
        // fails fast when this base is not the generated dialog
        CancelOrderSubStatusDialog dialog = (CancelOrderSubStatusDialog) this;
        injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context wrapped around this fragment, so they can
    // reach its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Returns the fragment's generated component, creating it on first use.
  @Override
  public final Object generatedComponent() {
    // The unlocked read skips synchronization once the manager exists. The second read inside the
    // lock stops two racing threads from each building one.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}

/*
 * Gives a dialog fragment Hilt injection for ReturnPaymentDialog by the same attach sequence: wrap
 * the host context once, build the component manager lazily, then run the injector a single time.
 * The component is cast to ReturnPaymentDialogInjector, whose inject receives nothing from the
 * fragment. getContext, the layout inflater and the view-model factory all go through the Hilt
 * wrapper or factory.
 */
package app.dialog.payment;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.operations.dialog.ReturnPaymentDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltReturnPaymentDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps handing out the cached wrapper after the host context has become
   * null.
   */
  public boolean contextFromParent;

  /**
   * Volatile so a manager published inside the lock is seen fully built by threads that read it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so if inject throws, a later attach does not try again.
   */
  public boolean injected = false;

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

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    // Creates the wrapper if getContext is reached before any attach has built it, and otherwise
    // just reuses it.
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
      // The flag is read only here, when the wrapper is first built, so it reflects the first host
      // context seen.
      contextFromParent = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ReturnPaymentDialogInjector injector = (ReturnPaymentDialogInjector) generatedComponent();
      // The injector takes no argument; the cast still checks the fragment type.
      ReturnPaymentDialog dialog = (ReturnPaymentDialog) this;
      injector.inject();
    }
  }

  @CallSuper
  @MainThread
  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Compares the activity behind the cached wrapper with the one now attaching; reattaching to a
    // different activity fails here instead of keeping a wrapper for the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ReturnPaymentDialogInjector injector = (ReturnPaymentDialogInjector) generatedComponent();
      // The injector takes no argument; the cast still checks the fragment type.
      ReturnPaymentDialog dialog = (ReturnPaymentDialog) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the freshly obtained inflater, so inflated views resolve the fragment's
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

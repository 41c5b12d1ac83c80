/*
 * Gives a dialog built on BaseDialogFragment a lazily created component, a wrapped context and a
 * one-time step on attach. Both onAttach overloads set up the wrapper and then call inject, which
 * casts the generated component to CancelableBradaRiaCallback and calls onBradaRiaConfirmed. The
 * cached wrapper and the injected flag are shared by these methods and make repeat attaches skip
 * the setup.
 */
package orders.bradaria;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableBradaRiaDialog;

import app.dialog.BaseDialogFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for CancelableBradaRiaDialog; it has no layout constructor, so construction goes
 * through BaseDialogFragment's no-argument constructor.
 */
public abstract class CancelableBradaRiaDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
  // Generated component field
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock guarding the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean usesHiltContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile read avoids locking once set, and the re-check under
    // the lock keeps a single manager per instance.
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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is first built, from the fragment's own context at
      // that time.
      usesHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A wrapper exists whenever the flag is true, so with no base context this returns the earlier
    // wrapper if the flag is set, else null.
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
    // True when nothing was wrapped yet or the wrapper traces back to this activity; otherwise
    // checkState fails the attach.
    boolean isInjectedContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(isInjectedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  // Injects the dialog only once, on the first attach
  private void inject() {
    if (!injected) {
      // Set before the callback runs, so the callback fires at most once per instance even across
      // repeated attaches.
      injected = true;
      CancelableBradaRiaCallback callback = (CancelableBradaRiaCallback) generatedComponent();
      CancelableBradaRiaDialog dialog = (CancelableBradaRiaDialog) this;
      callback.onBradaRiaConfirmed();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-creates the inflater over a wrapper of its own context so inflated views use that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Adds Hilt injection to a DialogFragment with an optional content layout. Attaching wraps the
 * host context once and runs the entry point's injection a single time, guarded by the injected
 * flag. The wrapper then serves getContext and the layout inflater, and the lazily created
 * component backs the ViewModel factory. A subclass must be ChooseOrderSubStatusListDialog, since
 * inject casts this to that type.
 */
package app.ui.radio;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusListDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChooseOrderSubStatusBaseDialog extends DialogFragment implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept; re-attaching to a different activity makes the check in
   * onAttach throw.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper; when true, getContext still returns the wrapper after the host
   * context becomes null.
   */
  public boolean needsContextCheck;

  /**
   * Volatile so the unlocked check in generatedComponent never observes a half-constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public ChooseOrderSubStatusBaseDialog() {
  }

  /**
   * @param contentLayoutId Content layout id to be inflated
   * @see DialogFragment#DialogFragment(int)
   */
  public ChooseOrderSubStatusBaseDialog(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Keeps the wrapper tied to one activity; an attach to another activity throws here, before
    // any injection runs.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // If both overloads fire for one attach, the second call finds the wrapper set and injected
    // true, so it does nothing.
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  private void inject() {
    if (!injected) {
      injected = true;
      // Injects the dependencies of ChooseOrderSubStatusListDialog once.
      ChooseSubStatusEntryPoint entryPoint = (ChooseSubStatusEntryPoint) generatedComponent();
      ChooseOrderSubStatusListDialog dialog = (ChooseOrderSubStatusListDialog) this;
      entryPoint.injectChooseSubStatus();
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Only the pair of no host context and flag unset gives null; otherwise the wrapper is created
    // if absent and returned.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels for this dialog are created through its Hilt
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment's component context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: after the first call the lock is skipped, and the inner check keeps
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}

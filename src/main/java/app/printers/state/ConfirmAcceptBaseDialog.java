/*
 * Adds Hilt injection to a dialog fragment. Each attach wraps the host context once, then fetches
 * the entry point from a lazily built component and runs its injection a single time. getContext,
 * the layout inflater and the ViewModel factory all route through that wrapper or component, so
 * they only work as intended after an attach.
 */
package app.printers.state;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.confirm.ConfirmAcceptDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ConfirmAcceptBaseDialog extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Set on first attach and reused; onAttach(Activity) rejects a later attach whose activity
   * differs from the one this wraps.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even if the host context is already null.
   */
  public boolean needsContextCheck;

  /**
   * Volatile so the unlocked read in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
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
    // Both overloads may run for one attach; the wrapper's null check and the injected flag keep
    // the work from happening twice.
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
      // Set before injecting, so a repeated call returns at once.
      injected = true;
      ConfirmAcceptEntryPoint entryPoint = (ConfirmAcceptEntryPoint) generatedComponent();
      // Fails if this base class is extended by anything but ConfirmAcceptDialog.
      ConfirmAcceptDialog dialog = (ConfirmAcceptDialog) this;
      entryPoint.injectConfirmAccept();
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag is unset; every other case
    // yields the wrapper.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the common path skips the lock, and the second check stops two
    // threads from each creating a manager.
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

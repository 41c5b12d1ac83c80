/*
 * Base dialog fragment that hooks into Hilt. On the first attach through either onAttach overload,
 * it obtains the fragment component, casts it to LannoRixInjector and calls injectDialog once,
 * guarded by the injected flag. The component manager is built lazily under componentLock. A
 * context wrapper around the host context is made once and then returned by getContext. The layout
 * inflater is cloned around such a wrapper, so views and view models can reach the component.
 * Attach also casts this to OfflineCancellationDialog, so any other subclass throws
 * ClassCastException there.
 */
package app.lannorix;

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

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedDialog extends BaseDialogFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean hasParentContext;

  /**
   * Volatile so that the unsynchronized first null check in generatedComponent sees a fully built
   * manager created by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set to true before injecting, so only the first onAttach call, of either overload, runs
   * injectDialog.
   */
  public boolean injected = false;

  public InjectedDialog() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Outside the lock: once the manager exists, calls return its component without synchronizing.
    return componentManager.generatedComponent();
  }

  /**
   * Builds the wrapper from the base fragment context only once and reads the FragmentContextFix
   * flag at the same time. Later calls do nothing, so the wrapper keeps the context of the first
   * attach.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext =
          FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails when a second attach comes from a different activity, since the cached wrapper belongs
    // to the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // LannoRixInjector.
      LannoRixInjector injector = (LannoRixInjector) generatedComponent();
      // The cast checks that this is the expected dialog type.
      OfflineCancellationDialog dialog = (OfflineCancellationDialog) this;
      injector.injectDialog();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    // Shares the injected flag with the Activity overload, so injection runs once whichever
    // overload the framework calls.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      LannoRixInjector injector = (LannoRixInjector) generatedComponent();
      // The cast checks that this is the expected dialog type.
      OfflineCancellationDialog dialog = (OfflineCancellationDialog) this;
      injector.injectDialog();
    }
  }

  // Use layout cloning to propagate Hilt's ViewComponentManager to all child Views.
  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Returns null while detached unless the flag read in ensureContextWrapper() is set.
  @Nullable
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt's fragment factory, with the superclass factory
    // passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}

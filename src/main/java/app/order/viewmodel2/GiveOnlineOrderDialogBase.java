/*
 * Hooks the give-online-order dialog into Hilt. It lazily builds a FragmentComponentManager, wraps
 * the host context so that getContext and layout inflation reach this dialog's component, and
 * injects the dialog on first attach. Both onAttach overloads share the injected flag, so
 * whichever runs first injects and the other returns early. The context wrapper is built once,
 * after super.onAttach, and kept from then on. disableGetContextFix is read at the same moment and
 * decides whether getContext may return that wrapper once the host context is gone.
 */
package app.order.viewmodel2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GiveOnlineOrderDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Set before injecting, so a repeated attach never injects twice.
   */
  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // in case Hilt Fragments are used as retained fragments
    ContextWrapper wrapper = contextWrapper;
    // A retained dialog re-attached to a different activity would keep a wrapper around the old
    // one, so this throws instead.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    if (injected) {
      return;
    }
    injected = true;
    GiveOnlineOrderDialogEntryPoint entryPoint =
            (GiveOnlineOrderDialogEntryPoint) generatedComponent();
    // The cast throws ClassCastException if a subclass of this base isn't a GiveOnlineOrderDialog.
    entryPoint.inject((GiveOnlineOrderDialog) this);
  }

  /**
   * Keeping this initialize separate from the injection so we can use this for
   * {@link #getContext()} but still deferring the injection to {@link #onAttach(Activity)}.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // When the fix is disabled, getContext() returns the wrapper even without a parent context.
      disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  /**
   * Adjusting the behavior of getContext() to return the hilt-internal context.
   */
  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false and the host context is null, so callers get
    // null and no wrapper is built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /**
   * Wraps the inflater's context so that inflated views can reach this fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock keeps two racing callers from creating two
          // managers.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (injected) {
      return;
    }
    injected = true;
    GiveOnlineOrderDialogEntryPoint entryPoint =
            (GiveOnlineOrderDialogEntryPoint) generatedComponent();
    entryPoint.inject((GiveOnlineOrderDialog) this);
  }
}

package app.ui.cancelledorder;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base for {@link OfflineCancelledOrderErrorDialog}: wraps its context and injects it once. */
public abstract class OfflineCancelledOrderErrorHiltBase extends BaseDialogFragment
    implements GeneratedComponentManager {

  /**
   * The component manager for this Fragment, created lazily.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards creation of componentManager, so concurrent generatedComponent() calls build only one
   * manager.
   */
  public final Object lock = new Object();
  /**
   * Set before injecting, so repeated onAttach calls on one instance inject at most once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
    // check stops a second manager being created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns the wrapped context; null without a base context unless the flag allows it.
  @Override
  public final Context getContext() {
    // With no base context yet, null is returned unless contextReady was already set.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper() creates one, so only a wrapper from an earlier attach
    // is checked.
    ContextWrapper wrapper = this.contextWrapper;
    // Reusing a wrapper from another activity is rejected; instances must not be re-attached to a
    // new activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Either onAttach overload may inject first; the flag stops the other from repeating it.
    if (!injected) {
      injected = true;
      OfflineCancelledOrderErrorInjector injector = (OfflineCancelledOrderErrorInjector) generatedComponent();
      // The cast checks that this base belongs to the dialog.
      OfflineCancelledOrderErrorDialog dialog = (OfflineCancelledOrderErrorDialog) this;
      // Takes no argument; the cast above only checks the runtime type of this.
      injector.injectDialog();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      OfflineCancelledOrderErrorInjector injector = (OfflineCancelledOrderErrorInjector) generatedComponent();
      // The cast checks that this base belongs to the dialog.
      OfflineCancelledOrderErrorDialog dialog = (OfflineCancelledOrderErrorDialog) this;
      injector.injectDialog();
    }
  }

  /** Lazy initialize the fragment context wrapper. */
  public final void ensureContextWrapper() {
    // Created once and then reused, with contextReady read at the same moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is taken from the first base context and not read again.
      contextReady = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the fragment-wrapped context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass default factory as the fallback passed to the wrapper.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Read from the context; when set, getContext() returns the wrapper even without a base context.
  public boolean contextReady;

  /**
   * Context wrapper handed out by getContext().
   */
  public ContextWrapper contextWrapper;
}

/*
 * Adds Hilt setup to a dialog built on BaseDialogFragment. The first attach wraps the host
 * context, creates the component manager on demand, and calls openBradaRia on the component, which
 * must implement BradaRiaOpener. The wrapper then serves getContext and the layout inflater, and
 * view models go through Hilt's factory. There is no explicit constructor, so the implicit one
 * calls BaseDialogFragment's no-argument constructor.
 */
package app.bradaRia;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.BradaRiaDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;

public abstract class BradaRiaDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Creates the component manager on first use and returns its generated component.
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the lock is taken only while no manager exists, and the second
    // check keeps concurrent callers from creating two.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Created once and then reused, so every later getContext call and attach sees the same wrapper.
   */
  public ContextWrapper componentContext;

  public boolean contextIsHilt;

  /**
   * Flipped before the opener call, so the opener runs at most once per instance, even if it
   * throws.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null is returned only when the framework has no context and the flag was never set. Once the
    // flag is true, the existing wrapper keeps coming back.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read right after the wrapper is built, which is why a true value always implies
      // componentContext is non-null.
      contextIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the dialog comes back attached to a different activity, the state check fails before any
    // setup is repeated.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement BradaRiaOpener.
      BradaRiaOpener _generatedComponent = (BradaRiaOpener) generatedComponent();
      // A subclass other than BradaRiaDialog fails here with ClassCastException.
      BradaRiaDialog _parent = (BradaRiaDialog) this;
      _generatedComponent.openBradaRia();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // When a host activity exists, the super call goes through onAttach(Activity) first, so the
    // injected check here usually skips the opener.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BradaRiaOpener _generatedComponent = (BradaRiaOpener) generatedComponent();
      BradaRiaDialog _parent = (BradaRiaDialog) this;
      _generatedComponent.openBradaRia();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a context wrapper tied to this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory to Hilt's fragment factory, which gets it as the
    // fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

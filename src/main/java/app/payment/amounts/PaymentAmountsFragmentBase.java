/*
 * Hooks the payment amounts fragment into Hilt. It lazily builds a FragmentComponentManager, wraps
 * the host context for getContext and layout inflation, routes view model creation through Hilt's
 * fragment factory, and injects the fragment on first attach. Both onAttach overloads share the
 * injected flag, so only the first one injects. The wrapper and disableGetContextFix are set
 * together, once, after super.onAttach has given the fragment a host context. The flag then
 * decides whether getContext may return the wrapper after that context is gone.
 */
package app.payment.amounts;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PaymentAmountsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Guards both onAttach overloads; it is set before injecting, so a second attach skips
   * injection.
   */
  public boolean injected = false;

  public PaymentAmountsFragmentBase() {
  }

  public PaymentAmountsFragmentBase(int contentLayoutId) {
    // Passes the layout id to Fragment, which inflates it as the content view.
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // in case Hilt Fragments are used as retained fragments
    ContextWrapper wrapper = contextWrapper;
    // Rejects re-attaching with a different activity, because the kept wrapper still points at the
    // first host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    if (injected) {
      return;
    }
    injected = true;
    PaymentAmountsEntryPoint entryPoint =
            (PaymentAmountsEntryPoint) generatedComponent();
    entryPoint.inject((PaymentAmountsFragment) this);
  }

  /**
   * Keeping this initialize separate from the injection so we can use this for
   * {@link #getContext()} but still deferring the injection to {@link #onAttach(Activity)}.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Built from the host context on the first call and never rebuilt, which is why onAttach
      // calls super first.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // When the fix is disabled, getContext() returns the wrapper even without a parent context.
      disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  /**
   * Adjusting the behavior of {@link Fragment#getContext()} to return the hilt-internal context.
   */
  @Override
  public final Context getContext() {
    // Without a host context and with the flag false, this returns null instead of building a
    // wrapper. Once the flag is true, a detached fragment still gets its old wrapper.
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
          // Created under the lock after a second null check, so racing callers share one manager.
          // The field is volatile for the unlocked first check.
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
    PaymentAmountsEntryPoint entryPoint =
            (PaymentAmountsEntryPoint) generatedComponent();
    // The cast throws ClassCastException if the subclass isn't a PaymentAmountsFragment.
    entryPoint.inject((PaymentAmountsFragment) this);
  }
}

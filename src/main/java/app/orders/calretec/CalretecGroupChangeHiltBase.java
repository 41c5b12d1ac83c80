/*
 * Wires a fragment into Dagger Hilt. It creates the fragment's component on first use, wraps the
 * host context so lookups reach that component, and injects the fragment once on attach. Both
 * onAttach overloads call ensureContextWrapper, then cast the component to
 * CalretecGroupChangeInjector and pass themselves as a CalretecGroupChangeFragment, so only that
 * subclass can extend this base. getContext, the layout inflater and the view model factory all
 * hand out wrapped versions of what Fragment gives.
 */
package app.orders.calretec;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base for {@link CalretecGroupChangeFragment}: wraps its context and injects it once. */
public abstract class CalretecGroupChangeHiltBase extends Fragment implements GeneratedComponentManager {

  /**
   * The component manager for this Fragment, created lazily.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Monitor for the double-checked creation of componentManager; the volatile field lets callers
   * outside the lock see a fully built manager.
   */
  public final Object lock = new Object();
  /**
   * Set before the inject call, so any later onAttach on this instance skips injection.
   */
  public boolean injected = false;

  public CalretecGroupChangeHiltBase() {
  }

  public CalretecGroupChangeHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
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
    // Before attach the base context is null, and null is returned unless contextReady was set
    // earlier. Once it is set, the wrapper made on the first attach is returned even after the
    // base context is gone.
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
    ContextWrapper wrapper = this.contextWrapper;
    // On a later attach, the existing wrapper must sit over the same activity. Any other activity
    // means the instance was kept across hosts, and checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CalretecGroupChangeInjector) generatedComponent()).injectFragment(
          (CalretecGroupChangeFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CalretecGroupChangeInjector) generatedComponent()).injectFragment(
          (CalretecGroupChangeFragment) this);
    }
  }

  /** Lazy initialize the fragment context wrapper. */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context wrapped around this fragment, so Hilt can
    // inject them from the fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Read from the context; when set, getContext() returns the wrapper even without a base context.
  public boolean contextReady;

  /**
   * Context wrapper handed out by getContext().
   */
  public ContextWrapper contextWrapper;
}

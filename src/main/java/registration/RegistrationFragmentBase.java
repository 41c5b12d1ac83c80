/*
 * Fragment base that injects the registration screen through its Hilt component. Injection happens
 * inside onAttach: the context is wrapped and the context-fix flag read, the component is created
 * on demand under a lock, and the entry point's hook is called once, guarded by the injected flag.
 * The wrapper then serves getContext and the check that later attaches come from the same
 * activity, while the inflater and default view-model factory are also wrapped by the component
 * manager.
 */
package registration;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class RegistrationFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Null until the first attach; ensureContextWrapper never replaces it once set.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the host context at the moment the wrapper is built.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile works with the double-checked lock so the lock-free read never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Without it, each attach, or each of the two onAttach overloads, would run the hook again.
   */
  public boolean injected = false;

  public RegistrationFragmentBase() {
    super();
  }

  public RegistrationFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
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
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails the precondition if the fragment is attached again to a different activity from its
    // wrapper's.
    Preconditions.checkArgument(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RegistrationEntryPoint entryPoint = (RegistrationEntryPoint) generatedComponent();
      RegistrationFragment fragment = (RegistrationFragment) this;
      entryPoint.injectRegistration();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RegistrationEntryPoint entryPoint = (RegistrationEntryPoint) generatedComponent();
      RegistrationFragment fragment = (RegistrationFragment) this;
      entryPoint.injectRegistration();
    }
  }

  // Before attach, returns null unless the context fix is disabled.
  @Override
  public final Context getContext() {
    // When the flag is set, the check is skipped and the stored wrapper is returned even with no
    // host context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }
}

/*
 * Makes a Fragment the holder of a Hilt component, routing its context, layout inflater and
 * ViewModel factory through a FragmentComponentManager. On attach, the host context is wrapped and
 * cached once. The component is fetched and RegistrationConfirmEntryPoint.navigateToPin is invoked
 * a single time per instance. Contexts handed out by getContext and onGetLayoutInflater wrap that
 * component. The manager is created lazily on the first generatedComponent call.
 */
package app.registration.confirm;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class RegistrationConfirmBaseFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free null check in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Becomes true only when Hilt's get-context fix is disabled, keeping getContext non-null after
   * detach.
   */
  public boolean contextReady = false;

  public RegistrationConfirmBaseFragment() {
    super();
  }

  public RegistrationConfirmBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public ContextWrapper componentManagerContext;

  /**
   * Builds the wrapper once; a reattach keeps it, hence the activity check in onAttach(Activity).
   */
  public final void initContextWrapper() {
    if (componentManagerContext == null) {
      Context context = super.getContext();
      componentManagerContext = FragmentComponentManager.createContextWrapper(context, this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // contextReady can be true only after the wrapper exists, so this path never returns a null
    // wrapper once it passes.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return componentManagerContext;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper created earlier must belong to the activity being attached
    ContextWrapper wrappedContext = componentManagerContext;
    // Fails unless no wrapper exists yet or the wrapper's activity is the one now attaching.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void inject() {
    // Both onAttach overloads can run for one attach; setting the flag first keeps navigateToPin
    // to one call.
    if (!injected) {
      injected = true;
      RegistrationConfirmEntryPoint entryPoint = ((RegistrationConfirmEntryPoint) generatedComponent());
      // Throws ClassCastException unless the concrete instance is a RegistrationConfirmFragment.
      RegistrationConfirmFragment fragment = (RegistrationConfirmFragment) this;
      entryPoint.navigateToPin();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here resolve against this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps the manager to one instance without locking on every call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to Hilt as the delegate for ViewModels it does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Hilt plumbing for CreateEvneVexFragment. It builds the fragment's component on demand, injects
 * the fragment once when it is attached, and hands out a context and a layout inflater wrapped
 * around that component, so views and view models resolve their bindings through it. The wrapper
 * context and the fix flag are set together on the first attach or getContext call and are then
 * kept.
 */
package app.evnevex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create.CreateEvneVexFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CreateTradeObjectFragmentBase extends Fragment implements GeneratedComponentManager {

  /**
   * The wrapper context returned by getContext(). It is not replaced once it is set.
   */
  public ContextWrapper componentContext;

  /**
   * The flag value, read once when the wrapper context is created.
   */
  public boolean disableContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injection so that, when both onAttach overloads run for one attach, the second one
   * does not inject again.
   */
  public boolean injected = false;

  public CreateTradeObjectFragmentBase() {
    super();
  }

  public CreateTradeObjectFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager lazily with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The cast holds only for CreateEvneVexFragment; any other subclass fails here with a
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((CreateTradeObjectFragmentEntryPoint) generatedComponent()).
        injectFragment((CreateEvneVexFragment) this);
    }
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached to a different activity than the one its wrapper context
    // was built for; a first attach passes because componentContext is still null.
    Preconditions.checkArgument(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CreateTradeObjectFragmentEntryPoint) generatedComponent()).
        injectFragment((CreateEvneVexFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // After detach, with the flag off, null comes back as usual; with the flag on, the wrapper
    // kept from the earlier attach is returned instead.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt's factory create this fragment's view models, with the fragment's usual factory as
    // its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  // Returns an inflater cloned into a context wrapper bound to this fragment.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

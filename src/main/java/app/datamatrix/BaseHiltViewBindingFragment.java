/*
 * Abstract base for a view-binding fragment that gets its members injected by a Hilt component on
 * first attach. The binding inflater and attach flag go straight to BaseBindingFragment.
 * generatedComponent builds one FragmentComponentManager per instance on first use. Both onAttach
 * overloads first wrap the host context, then cast the component to DataMatrixInjector and inject
 * this as a DataMatrixFragment. getContext and onGetLayoutInflater hand out Hilt context wrappers
 * instead of the raw context, and view models are created through Hilt's fragment factory.
 */
package app.datamatrix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;
import kotlin.jvm.functions.Function3;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
  /**
   * Built at most once per instance by generatedComponent; volatile so the unsynchronized first
   * null check sees a manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  // Lock used to guard the componentManager
  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a later onAttach call on the same instance skips injection.
   */
  public boolean injected = false;

  /**
   * Created by ensureContextWrapper from the context present at that moment, then reused by every
   * getContext call.
   */
  public ContextWrapper contextWrapper;
  public boolean contextFixEnabled;

  public BaseHiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean attachRootToParentOnInflation) {
    super(bindingInflater, attachRootToParentOnInflation);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips componentLock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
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
  public final Context getContext() {
    // With no host context and the flag still false (its value until ensureContextWrapper first
    // runs), null is returned; once the flag was read as true, the cached wrapper keeps being
    // returned even when the host context is gone.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only together with the first wrapper, so this instance never sees later
      // changes to it.
      contextFixEnabled= FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @CallSuper
  @SuppressWarnings("MissingSuperCall")
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection runs once per instance; the cast to DataMatrixFragment throws ClassCastException
    // for any other subclass of this base.
    if (!injected) {
      injected = true;
      ((DataMatrixInjector) generatedComponent()).inject((DataMatrixFragment) this);
    }
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("MissingSuperCall")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to the activity already inside the wrapper passes; a different activity throws
    // IllegalStateException, so an instance cannot keep a wrapper from an old host.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DataMatrixInjector) generatedComponent()).inject((DataMatrixFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper tied to this fragment, so views inflated through
    // it get that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models for this fragment go through Hilt's factory, with the superclass factory passed
    // in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

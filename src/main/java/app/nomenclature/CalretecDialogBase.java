/*
 * Puts Hilt setup under a DialogFragment. The first attach builds a context wrapper and the
 * component, then calls openCalretec through the CalretecOpener entry point. Both constructors
 * only delegate, and the layout-id one passes the resource on to DialogFragment. getContext, the
 * layout inflater and the view-model factory are all routed through Hilt, and each of these
 * overrides is final.
 */
package app.nomenclature;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class CalretecDialogBase extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent() never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Creates the component manager on first use and returns its generated component.
  @Override
  public final Object generatedComponent() {
    // Lock-free once the manager exists. The nested check inside the lock ensures that only one
    // thread constructs the manager.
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
   * Lazily built from the framework context and then kept, so later calls return the same wrapper
   * object.
   */
  public ContextWrapper componentContext;

  /**
   * Becomes true only in the same step that builds the wrapper, never before it.
   */
  public boolean contextIsHilt;

  /**
   * Guards the opener call so that it happens once per instance. It is set first, so a throwing
   * opener is not retried.
   */
  public boolean injected = false;

  public CalretecDialogBase() {
    super();
  }

  public CalretecDialogBase(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Once a wrapper exists and the flag is true, a missing host context no longer yields null,
    // and the cached wrapper is returned.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a retained dialog reattaching to a new activity, because the wrapper from the first
    // attach would point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component implements CalretecOpener.
      CalretecOpener _generatedComponent = (CalretecOpener) generatedComponent();
      // A subclass other than CalretecListDialog fails here with ClassCastException.
      CalretecListDialog _parent = (CalretecListDialog) this;
      _generatedComponent.openCalretec();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The super call may route through onAttach(Activity) when a host activity is present, so this
    // path usually finds injected already true.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CalretecOpener _generatedComponent = (CalretecOpener) generatedComponent();
      CalretecListDialog _parent = (CalretecListDialog) this;
      _generatedComponent.openCalretec();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a Hilt-aware context wrapper in place of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt, handing over the superclass factory as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Abstract dialog base that wires a Hilt component into a BaseDialogFragment. generatedComponent
 * builds one FragmentComponentManager per instance on first use. Both onAttach overloads build the
 * context wrapper, then, on the first attach only, cast the component to DisplacementInjector,
 * check that this is a DisplacementDocumentCreationDialog and call the no-argument inject.
 * getContext and onGetLayoutInflater expose Hilt wrappers, and view models come from Hilt's
 * fragment factory.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltDialog extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Created at most once by generatedComponent; volatile so the unlocked first check sees a
   * manager another thread published.
   */
  public volatile FragmentComponentManager componentManager;
  // Lock used to guard the componentManager
  public final Object componentLock = new Object();

  /**
   * Guards inject so it runs once per instance, even if onAttach fires again.
   */
  public boolean injected = false;

  /**
   * Built on first need from the current host context and then reused by getContext.
   */
  public ContextWrapper contextWrapper;
  public boolean contextFixEnabled;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking around componentLock, so concurrent first calls create only one
    // manager.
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
      // The flag is read only when the wrapper is first built, never again for this instance.
      contextFixEnabled= FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no host context and the flag is still false; after the flag
    // was read as true, the cached wrapper is returned even without a host context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @SuppressWarnings("MissingSuperCall")
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The component must implement DisplacementInjector, or this cast throws ClassCastException
    // before inject runs.
    if (!injected) {
      injected = true;
      DisplacementInjector injector = (DisplacementInjector) generatedComponent();
      // Fails fast when this is not the concrete dialog
      DisplacementDocumentCreationDialog dialog = (DisplacementDocumentCreationDialog) this;
      injector.inject();
    }
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("MissingSuperCall")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to another activity than the one inside the wrapper throws
    // IllegalStateException; the same activity passes.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DisplacementInjector injector = (DisplacementInjector) generatedComponent();
      // Fails fast when this is not the concrete dialog
      DisplacementDocumentCreationDialog dialog = (DisplacementDocumentCreationDialog) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a Hilt wrapper bound to this dialog as their context, not the plain
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory creates view models, falling back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

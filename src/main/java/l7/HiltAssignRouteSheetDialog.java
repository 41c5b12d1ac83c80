/*
 * Hilt base for AssignLorreRenDialog that builds one fragment component when first asked and
 * injects the dialog on its first attach. Both onAttach overloads build the context wrapper first.
 * Then, guarded by the injected flag, they cast the component to AssignRouteSheetDialogComponent
 * and call its injection method, so injection runs once whichever overload comes first. getContext
 * and the layout inflater return wrappers tied to this fragment, and view models come from Hilt's
 * fragment factory wrapped around the default one.
 */
package l7;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.assign.AssignLorreRenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAssignRouteSheetDialog extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in generatedComponent shows other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // When the host has an activity, AndroidX's Fragment.onAttach(Context) calls
    // onAttach(Activity), so injection normally happens there and the block below finds injected
    // already set.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AssignRouteSheetDialogComponent component = (AssignRouteSheetDialogComponent) generatedComponent();
      // The cast fails fast when this base is used by an unexpected subclass
      AssignLorreRenDialog dialog = (AssignLorreRenDialog) this;
      component.injectAssignRouteSheetDialog();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity; a fragment
    // re-attached to a new activity fails here.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AssignRouteSheetDialogComponent component = (AssignRouteSheetDialogComponent) generatedComponent();
      // The cast fails fast when this base is used by an unexpected subclass
      AssignLorreRenDialog dialog = (AssignLorreRenDialog) this;
      component.injectAssignRouteSheetDialog();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless the flag is set; otherwise it returns the wrapper,
    // never the raw context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips the lock once the manager exists; the locked read keeps two threads
    // from both creating one.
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
    // Runs once per instance, so the first wrapper and flag are kept on later calls.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory() );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterInner = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflaterInner.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterInner, this));
  }

  public ContextWrapper contextWrapper;

  public boolean contextInjected;

  /**
   * Set before the injection call, so a second onAttach does not inject again.
   */
  public boolean injected = false;
}

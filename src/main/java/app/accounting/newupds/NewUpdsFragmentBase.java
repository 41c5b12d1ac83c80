/*
 * Fragment base that hooks the UPD list screen into its Hilt component. The first attach wraps the
 * host context, reads the context-fix flag and, guarded by the injected flag, lazily builds the
 * component and calls its entry point's injection hook. The shared wrapper backs getContext and
 * the re-attach check, and the inflater and default view-model factory are routed through the
 * component manager too.
 */
package app.accounting.newupds;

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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class NewUpdsFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Built once, on first attach, and kept; a later attach must belong to the same activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read in the same step as the wrapper, so it holds the value from the first attach.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes injection run once even when both onAttach overloads fire for one attach.
   */
  public boolean injected = false;

  public NewUpdsFragmentBase() {
    super();
  }

  public NewUpdsFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager is built, and the
    // inner one stops two threads from each creating a manager.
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
    // Throws IllegalArgumentException if an earlier attach wrapped a context of a different
    // activity.
    Preconditions.checkArgument(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      NewUpdsEntryPoint entryPoint = (NewUpdsEntryPoint) generatedComponent();
      NewUpdsFragment fragment = (NewUpdsFragment) this;
      entryPoint.injectNewUpds();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      NewUpdsEntryPoint entryPoint = (NewUpdsEntryPoint) generatedComponent();
      NewUpdsFragment fragment = (NewUpdsFragment) this;
      entryPoint.injectNewUpds();
    }
  }

  // Before attach, returns null unless the context fix is disabled.
  @Override
  public final Context getContext() {
    // With the flag set, a detached fragment still gets the wrapper from its first attach.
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

/*
 * Base for the sync dialog that lazily creates a FragmentComponentManager under a double-checked
 * lock. It wraps the fragment's context so that the context and the layout inflater both resolve
 * through that component. Injection runs once, on the first onAttach, through the
 * SyncRefsEntryPoint cast from the component. getContext returns null while the fragment is
 * detached, unless the flag read from FragmentContextFix disables that check.
 */
package app.syncdialog;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.dialog.refs.SyncRefsDialog;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field lets later calls skip the lock once the manager exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void injectContextIfNeeded() {
    // Runs only once; the wrapper and the disable flag both come from the context at first attach.
    if (contextWrapper == null) {
      Context base = super.getContext();
    	contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached, this returns null unless the flag read at injection time disables the check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    // Both onAttach overloads share this flag, so injection happens only once per fragment.
    if (!injected) {
      injected = true;
      SyncRefsEntryPoint entryPoint = (SyncRefsEntryPoint) generatedComponent();
      SyncRefsDialog dialog = (SyncRefsDialog) this;
      entryPoint.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is wrapped so that the views it creates resolve through the fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching with a different activity fails this check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    injectContextIfNeeded();
    if (!injected) {
      injected = true;
      SyncRefsEntryPoint entryPoint = (SyncRefsEntryPoint) generatedComponent();
      SyncRefsDialog dialog = (SyncRefsDialog) this;
      entryPoint.inject();
    }
  }
}

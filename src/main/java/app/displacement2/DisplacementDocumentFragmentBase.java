/*
 * Base for the displacement document fragment that ties it to a Hilt fragment component. The first
 * attach wraps the host context, then casts the component to DisplacementDocumentInjector and
 * injects the running instance cast to DisplacementDocumentFragment, so the instance must be that
 * subclass. getContext, the layout inflater and the ViewModel factory reuse the same wrapper and
 * the lazily built component manager.
 */
package app.displacement2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract public class DisplacementDocumentFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean contextAvailable;
  /**
   * Read outside the lock in generatedComponent; volatile makes a non-null read show a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before injecting, so a later detach and reattach does not inject the fields again.
   */
  public boolean injected = false;

  public DisplacementDocumentFragmentBase() {
    super();
  }

  /**
   * Passing a layout id lets Fragment inflate that layout itself in onCreateView.
   */
  public DisplacementDocumentFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  // The component manager is created lazily and only once.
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

  public final void initContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read only here, on the first call; until then getContext treats it as false.
      contextAvailable = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory so that ViewModels created through default providers
    // can receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    // Injection runs only on the first attach.
    if (!injected) {
      injected = true;
      ((DisplacementDocumentInjector) generatedComponent()).injectFragment((DisplacementDocumentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  @Deprecated @SuppressWarnings("deprecation")
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContext = this.contextWrapper;
    // Stops a retained fragment from reattaching to a new activity while it still holds a wrapper
    // and component built for the old one.
    Preconditions.checkState(
        fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((DisplacementDocumentInjector) generatedComponent()).injectFragment((DisplacementDocumentFragment) this);
    }
  }
}

package app.ui.openshift;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the open-shift dialog: wraps the context and inflater, wraps the view-model
 * factory and injects once on the first attach.
 */
public abstract class OpenShiftHiltDialogBase extends BaseDialogFragment
    implements GeneratedComponentManager {

  /** Lazily created in {@link #generatedComponent()}. */
  public volatile FragmentComponentManager componentManager;

  /** Guards the lazy creation of {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Hilt context wrapper around the fragment's context, created once. */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentContextFix when the wrapper is first built; when true, getContext keeps
   * returning the wrapper after the fragment loses its context.
   */
  public boolean enableGetContextFix = false;

  /** Set once the dialog has been injected, so injection runs only on the first attach. */
  public boolean injected = false;

  /**
   * Returns the layout inflater cloned into a Hilt context wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone gives each inflation a fresh wrapper around the inflater, so views built from it
    // resolve through the fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the Hilt context wrapper, or {@code null} when the fragment has no context and the
   * flag is not set.
   */
  @Override
  public final Context getContext() {
    // Without the flag this matches the plain fragment: no context means null, not a stale
    // wrapper.
    if (super.getContext() == null && !enableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback and lets ViewModelFactories wrap it for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    // Both onAttach overloads can run for one attach, so the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      // The cast fails with ClassCastException unless the generated component implements
      // OpenShiftInjection.
      OpenShiftInjection injection = (OpenShiftInjection) generatedComponent();
      // This base is only used by OpenShiftDialog.
      OpenShiftDialog dialog = (OpenShiftDialog) this;
      injection.inject();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must resolve to the same activity as the existing wrapper; otherwise this
    // throws.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      OpenShiftInjection injection = (OpenShiftInjection) generatedComponent();
      // This base is only used by OpenShiftDialog.
      OpenShiftDialog dialog = (OpenShiftDialog) this;
      injection.inject();
    }
  }

  /**
   * Creates {@link #contextWrapper} once and reads the context fix flag.
   */
  public final void ensureContextWrapper() {
    // Runs once: the wrapper and the flag are fixed by the first context seen and never rebuilt.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      enableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile plus the lock make sure only one manager is created across
    // threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}

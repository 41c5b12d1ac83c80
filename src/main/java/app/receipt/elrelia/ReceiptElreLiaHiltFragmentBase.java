package app.receipt.elrelia;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia.ReceiptElreLiaBarcodeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.scan.BarcodeScanFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Same Hilt wiring as the dialog base, on top of BarcodeScanFragment; injection binds this
 * fragment to the component.
 */
public abstract class ReceiptElreLiaHiltFragmentBase extends BarcodeScanFragment
    implements GeneratedComponentManager {

  /** Lazily created in {@link #generatedComponent()}. */
  public volatile FragmentComponentManager componentManager;

  /** Guards the lazy creation of {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Hilt context wrapper around the fragment's context, created once. */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentContextFix once; when true, getContext returns the wrapper even with no
   * fragment context.
   */
  public boolean enableGetContextFix = false;

  /** Set once the fragment has been injected, so injection runs only on the first attach. */
  public boolean injected = false;

  /**
   * Returns the layout inflater cloned into a Hilt context wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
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
    // With no context and the flag off, null is returned, so callers must handle null.
    if (super.getContext() == null && !enableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    // Both onAttach overloads may run; this flag keeps bindFragment to one call.
    if (!injected) {
      injected = true;
      ((ReceiptElreLiaCallback) generatedComponent())
          .bindFragment((ReceiptElreLiaBarcodeFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a later attach brings a different activity than the wrapper was built with.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReceiptElreLiaCallback) generatedComponent())
          .bindFragment((ReceiptElreLiaBarcodeFragment) this);
    }
  }

  /**
   * Creates {@link #contextWrapper} once and reads the context fix flag.
   */
  public final void ensureContextWrapper() {
    // The wrapper and the flag are set only on the first call, from the context present then.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      enableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Volatile field with double-checked locking, so a single manager is created.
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

package app.nomenclature.scan;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.scan.BarcodeScanFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Same Hilt wiring as the picture fragment, over BarcodeScanFragment; only
 * CalretecScanFragment may extend it.
 */
public abstract class HiltScanFragment extends BarcodeScanFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;                   // Stores Hilt-generated injection component

  public ContextWrapper contextWrapper;           // Hilt-provided wrapped context for DI

  public boolean contextReady;                                                 // Whether Hilt's getContext() fix is disabled

  public final Object componentLock = new Object();                           // Lock for thread-safe creation of the component manager

  public boolean injected = false;                                            // Flag to track whether injection was done

  @Override
  public final Object generatedComponent() {
    // Lazily initializes the component manager with double-checked locking
    if (componentManager == null) {
      // Volatile read plus a locked recheck: a single component manager per fragment instance.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Initializes the {@link ContextWrapper} if it hasn't been initialized.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      // Both super.getContext() calls bypass the overridden getContext(), which would recurse into
      // initContext().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      // Before attach, with the fix enabled, callers get null rather than a wrapper over no
      // context.
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();

    // Injects dependencies into this fragment once
    if (!injected) {
      // Flag set first so the Context and Activity onAttach overloads don't inject twice.
      injected = true;
      CalretecScanInjector calretecScanInjector = (CalretecScanInjector) this.generatedComponent();
      calretecScanInjector.injectCalretecScanFragment((CalretecScanFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Gets default layout inflater from the fragment
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    final LayoutInflater baseInflater = baseLayoutInflater;

    // Wraps the inflater context for Hilt
    ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(baseLayoutInflater, this);

    // Returns a new layout inflater configured with Hilt's dependency-injected context
    return baseInflater.cloneInContext(wrapper);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    // Fails fast when a retained fragment is re-attached to a different activity than the one its
    // wrapper holds.
    super.onAttach(activity);

    // Ensures the fragment is not attached again to a different activity
    Preconditions.checkState(
          contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments" +
              " should not be retained.");

    // Initializes the fragment's context wrapper for Hilt
    initContext();
    if (!injected) {
      injected = true;
      // Triggers injection for this fragment
      CalretecScanInjector calretecScanInjector = (CalretecScanInjector) this.generatedComponent();
      calretecScanInjector.injectCalretecScanFragment((CalretecScanFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Provides the default ViewModel factory wrapped by Hilt for DI support in view models within fragments
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Adds Hilt wiring to a barcode-scan fragment. A FragmentComponentManager is created lazily under
 * a lock, and the host context is wrapped on first use. On the first attach the component is cast
 * to MarkCodesScanInjector, which receives this instance as an EditElteTecScanFragment. getContext
 * and onGetLayoutInflater return wrappers tied to this fragment, and the default ViewModel factory
 * is routed through Hilt.
 */
package app.eltetec;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.scan.BarcodeScanFragment;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditElteTecScanFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MarkCodesScanBaseFragment extends BarcodeScanFragment implements GeneratedComponentManager {
    /**
     * Filled from FragmentContextFix.readDisableFlag. When true, getContext returns the cached
     * wrapper even after the host context is gone.
     */
    public boolean contextWrapperInitialized;
    /**
     * Volatile field plus a dedicated lock object, used for double-checked creation of a single
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is read into a local before synchronizing. Because the field is final, this
            // locks the same object every time.
            Object cmLock = this.componentManagerLock;
            synchronized (cmLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Built once from the host context and kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guard that keeps injection to once per instance across both attach overloads.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext() because the overridden getContext calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Only the first attach injects. Casting this to EditElteTecScanFragment throws
        // ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            ((MarkCodesScanInjector) generatedComponent()).injectFragment((EditElteTecScanFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity than the one behind the existing wrapper fails
        // with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MarkCodesScanInjector) generatedComponent()).injectFragment((EditElteTecScanFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only when there is no host context and the flag is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextWrapperInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context that wraps it together with this fragment, so
        // inflated views can reach the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

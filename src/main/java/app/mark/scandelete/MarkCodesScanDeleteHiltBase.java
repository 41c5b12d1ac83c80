/*
 * Gives the scan-delete barcode fragment its Hilt wiring. On attach it wraps the host context,
 * creates one component manager under a lock, and has the component inject the subclass once per
 * instance. getContext and the layout inflater hand out Hilt-wrapped contexts, and ViewModels come
 * from Hilt's factory over the default one.
 */
package app.mark.scandelete;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.ElteTecScanDeleteFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.scan.BarcodeScanFragment;
import app.mark.scandelete.MarkCodesScanDeleteFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MarkCodesScanDeleteHiltBase extends BarcodeScanFragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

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

    public ContextWrapper contextWrapper;

    public boolean hiltContextFlag;

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the flag read in ensureContextWrapper is set;
        // otherwise callers get the Hilt wrapper instead of the raw host context.
        if (super.getContext() == null && !hiltContextFlag) {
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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context and only when the wrapper is first made, so a later
            // attach does not refresh it.
            hiltContextFlag = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fragment.onAttach(Context) also calls onAttach(Activity) when a host activity exists.
        // Both overloads can therefore run in one attach, and this flag keeps injection to a
        // single call.
        if (!injected) {
            // Throws ClassCastException unless the component implements
            // MarkCodesScanDeleteFragmentInjector and this object is the concrete scan-delete
            // fragment.
            injected = true;
            ((MarkCodesScanDeleteFragmentInjector) generatedComponent()).injectMarkCodesScanDeleteFragment((ElteTecScanDeleteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so views inflated for this fragment can reach
        // its component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalArgumentException when a wrapper already exists for a different activity,
        // as when one instance is attached again to a new host.
        Preconditions.checkArgument(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MarkCodesScanDeleteFragmentInjector) generatedComponent()).injectMarkCodesScanDeleteFragment((ElteTecScanDeleteFragment) this);
        }
    }
}

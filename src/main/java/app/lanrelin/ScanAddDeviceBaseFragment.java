/*
 * Hilt wiring for a barcode-scanning fragment that must be a ScanAddDeviceFragment. It provides
 * one lazily built FragmentComponentManager, a cached context wrapper that is also used to clone
 * the layout inflater, Hilt's view model factory, and a single injection on first attach. The
 * injected flag is shared by both onAttach overloads, so the fragment is injected once.
 */
package app.lanrelin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import app.scan.BarcodeScanFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ScanAddDeviceBaseFragment extends BarcodeScanFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hiltContext;
    /**
     * Created under componentLock by double-checked locking; volatile makes the finished manager
     * visible to other threads.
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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns the cached wrapper after detach only if the flag read with it was true;
        // otherwise it returns null, as a detached fragment's context would be.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes the superclass default factory as its delegate, so view models can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set first. The following cast to ScanAddDeviceFragment throws
            // ClassCastException for any other subclass, before inject runs.
            injected = true;
            ((ScanAddDeviceFragmentComponent) generatedComponent()).inject((ScanAddDeviceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity throws IllegalStateException. A first attach,
        // with no wrapper yet, or a reattach to the same activity passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ScanAddDeviceFragmentComponent) generatedComponent()).inject((ScanAddDeviceFragment) this);
        }
    }
}

/*
 * Hilt base for the barcode scan fragment. It creates its FragmentComponentManager lazily and
 * wraps the host context and the layout inflater with it. On the first attach it injects itself as
 * a ScanBarcodeFragment. Each onAttach overload runs initContext before injecting, and the
 * Activity overload first checks that any existing wrapper belongs to the same activity.
 */
package app.receipt.type;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.scan.BarcodeScanFragment;

import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ScanBarcodeHiltFragment extends BarcodeScanFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextInitialized;

    /**
     * Volatile so a manager built under the lock is seen fully built by the unlocked check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public ScanBarcodeHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check keeps
        // concurrent first calls down to one manager.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        Context result;

        // Gives null before attach unless the wrapper flag is set; otherwise it returns the
        // wrapper, building it on first use.
        if (super.getContext() == null && !contextInitialized)
            result = null;
        else
        {
            initContext();
            result = contextWrapper;
        }

        return result;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the getContext fix is disabled this is true, so getContext keeps answering with
            // the wrapper after detach.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Members are injected only once per fragment instance.
        if (!injected) {
            // The flag stops a second injection when both onAttach overloads run. The cast
            // requires the subclass to be ScanBarcodeFragment.
            injected = true;
            ((ScanBarcodeFragmentComponent) generatedComponent()).injectFragment((ScanBarcodeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt-wrapped context tied to this fragment's component.
        return original.cloneInContext((FragmentComponentManager.createContextWrapper(original, this)));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;

        // Throws IllegalStateException if a wrapper made during an earlier attach points to a
        // different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ScanBarcodeFragmentComponent) generatedComponent()).injectFragment((ScanBarcodeFragment) this);
        }
    }
}

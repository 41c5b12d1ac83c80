/*
 * Adds Hilt component wiring to an abstract, binding-based fragment. A lazily created
 * FragmentComponentManager supplies the component, while getContext and onGetLayoutInflater return
 * context wrappers tied to this fragment. Either onAttach overload builds the wrapper from the
 * host context, then casts the component to BluetoothScannerInjector and calls inject, using the
 * injected flag so this runs at most once. The Activity overload first checks that any existing
 * wrapper belongs to the same activity. The base class's ViewModel factory is wrapped through
 * Hilt's DefaultViewModelFactories.
 */
package app.scanner.bluetooth;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import app.base.BaseBindingFragment;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BluetoothScannerBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host
     * context; getContext reads it when the host context is null.
     */
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BluetoothScannerBaseFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean
                    , ? extends VB> viewBindingInflater, boolean hidesActionBar) {
        super(viewBindingInflater, hidesActionBar);
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, while the flag is still false. After the wrapper
        // exists, a null host context with the flag set yields the earlier wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but inflates views against a wrapper tied to
        // this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initContextWrapper() {
        // Runs only while no wrapper exists, so the host context captured at the first attach is
        // the one kept.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            // Setting the flag before inject keeps a repeated attach from injecting twice.
            this.injected = true;
            BluetoothScannerInjector injector = (BluetoothScannerInjector) this.generatedComponent();
            // fails if this is not the BluetoothScannerFragment being injected
            BluetoothScannerFragment fragment = (BluetoothScannerFragment) this;
            injector.inject();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only the first caller to take the lock
        // creates the manager.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A first attach has no wrapper and passes. A re-attach must bring the activity the
        // existing wrapper was made for, or checkState fails with the message below.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BluetoothScannerInjector injector = (BluetoothScannerInjector) this.generatedComponent();
            // fails if this is not the BluetoothScannerFragment being injected
            BluetoothScannerFragment fragment = (BluetoothScannerFragment) this;
            injector.inject();
        }

    }
}

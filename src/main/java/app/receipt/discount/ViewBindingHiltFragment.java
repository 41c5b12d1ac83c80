/*
 * Base for a view-binding fragment that Hilt injects. It lazily builds a FragmentComponentManager,
 * and it wraps both the host context and the layout inflater with that manager so lookups go
 * through the fragment's component. On the first attach it injects itself as a
 * ReceiptDiscountFragment. Both onAttach overloads run initContext before injecting, and the
 * Activity overload also checks that an earlier wrapper belongs to the same activity.
 */
package app.receipt.discount;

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

import app.base.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextInitialized;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public ViewBindingHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean hidesActionBar) {
        super(bindingInflater, hidesActionBar);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two racing threads from each creating a manager.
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

        // Returns null before attach, as a plain fragment would. Otherwise it returns the wrapper,
        // creating it on first use.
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
            // True when the library's getContext fix is disabled. In that case getContext keeps
            // returning the wrapper after the host context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Members are injected only once per fragment instance.
        if (!injected) {
            // The cast needs the concrete subclass to be ReceiptDiscountFragment; any other
            // subclass throws ClassCastException here.
            injected = true;
            ((ReceiptDiscountFragmentComponent) generatedComponent()).injectFragment((ReceiptDiscountFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context, so views this fragment inflates resolve
        // through its component.
        return original.cloneInContext((FragmentComponentManager.createContextWrapper(original, this)));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;

        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity, which happens when the same instance is attached again elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ReceiptDiscountFragmentComponent) generatedComponent()).injectFragment((ReceiptDiscountFragment) this);
        }
    }
}

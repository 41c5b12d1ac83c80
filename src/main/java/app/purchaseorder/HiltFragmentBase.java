/*
 * Supplies Hilt dependency injection for fragments that must be PurchaseOrderFragment instances,
 * since attach casts this to that type. The component manager is created lazily under a lock. Each
 * attach builds a context wrapper bound to it, and the first attach asks the component, cast to
 * PurchaseOrderInjector, to inject the fragment. getContext and the layout inflater hand out
 * contexts wrapped by FragmentComponentManager.
 */
package app.purchaseorder;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the purchase order fragment: wraps its context and injects it on the first attach.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance even when
     * both run.
     */
    public boolean injected = false;

    @SuppressWarnings("RedundantConstructor")
    public HiltFragmentBase() {
        super();
    }

    public HiltFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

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
    /**
     * Read from FragmentContextFix when the wrapper is built; getContext uses it to keep returning
     * that wrapper after the fragment loses its own context.
     */
    public boolean contextInjected;

    public final void initializeContext() {
        // Only the first call builds the wrapper and later attaches keep it, which is why the
        // Activity overload checks that the activity is unchanged.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, returns null as a plain fragment would, unless the flag was set. The
        // flag is only ever assigned together with the wrapper, so in that case the earlier
        // wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // The superclass attaches first, so super.getContext is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // Set before injecting, so an injection that throws is not retried on a later attach.
            injected = true;
            ((PurchaseOrderInjector) generatedComponent()).inject(((PurchaseOrderFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment's component rather than the plain
        // inflater context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if an earlier attach built the wrapper for a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((PurchaseOrderInjector) generatedComponent()).inject(((PurchaseOrderFragment) this));
        }
    }
}

/*
 * Connects the restore-refused-order dialog to Hilt. It lazily builds one FragmentComponentManager
 * and wraps the fragment's context and layout inflater in Hilt context wrappers. Default ViewModel
 * creation goes through Hilt's fragment factory. On the first attach, through either onAttach
 * overload, it casts the component to RestoreRefusedOrderInjector and calls injectDialog once.
 * Every override shares the manager, the cached context wrapper and the two flags.
 */
package app.orders.restore;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RestoreRefusedOrderDialogBase extends BaseDialogFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once and then reused; onAttach(Activity) also uses it to find which activity the
     * fragment was first attached to.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Set from FragmentContextFix when the wrapper is built; while false, getContext returns null
     * whenever the superclass has no context.
     */
    public boolean contextAvailable;

    public boolean injected = false;

    public RestoreRefusedOrderDialogBase() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: racing threads still create at most one manager, and later calls
        // skip the lock entirely.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach super.getContext() is null, so with the flag still
        // false the caller gets null and initializeContext is not reached.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        initializeContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory, so ViewModels that Hilt does not
        // handle still come from the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Initialize Hilt context if it isn't already initialized
        initializeContext();

        // Both onAttach overloads run this block; the flag makes injection happen on whichever
        // runs first and never again for this instance.
        if (!injected) {
            injected = true;
            RestoreRefusedOrderInjector injector = (RestoreRefusedOrderInjector) generatedComponent();
            // Checks the concrete type before injecting
            RestoreRefusedOrderDialog dialog = (RestoreRefusedOrderDialog) this;
            injector.injectDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings but gives views it inflates a Hilt wrapper of its
        // context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails if the fragment is attached again to a different activity
        ContextWrapper fragmentContextWrapper = componentContextWrapper;
        // Passes on the first attach, when there is no wrapper yet, or when the same activity
        // attaches again; a different activity fails the check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Initialize Hilt context if it isn't already initialized
        initializeContext();

        if (!injected) {
            injected = true;
            RestoreRefusedOrderInjector injector = (RestoreRefusedOrderInjector) generatedComponent();
            // Checks the concrete type before injecting
            RestoreRefusedOrderDialog dialog = (RestoreRefusedOrderDialog) this;
            injector.injectDialog();
        }
    }
}

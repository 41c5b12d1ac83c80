/*
 * Base for a dialog fragment that gets Hilt-style injection. generatedComponent builds the
 * fragment component manager lazily with double-checked locking. ensureContextWrapper caches a
 * wrapped context that getContext hands out. Each onAttach overload builds the wrapper and then
 * calls injectDeleteDialog, but only once, guarded by the injected flag. Attaching fails with a
 * ClassCastException unless the instance is a DeletePurchaseOrderDialog.
 */
package app.dialog2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDeleteDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Monitor used only by generatedComponent while creating componentManager.
     */
    public final Object componentLock;
    /**
     * Lazily built from the superclass context; it stays non-null once set, which the activity
     * check in onAttach(Activity) relies on.
     */
    public ContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured from FragmentContextFix at the moment the wrapper is built, and never refreshed
     * after that.
     */
    public boolean contextWrapperReady;
    public boolean injected;

    /**
     * Fields are set here instead of at declaration; injected starts false so the first attach
     * injects.
     */
    public BaseDeleteDialog() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets the common path skip locking, and the second check inside the
        // lock keeps to a single manager.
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
        // Both fields are filled together, so a later call with a different superclass context
        // changes neither.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        final boolean contextSuccessfullyLoaded = super.getContext() != null;
        // For example, a detached dialog with the flag false gets null, while one with the flag
        // true gets the wrapper built earlier.
        if (!contextSuccessfullyLoaded && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // provide.
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag makes the second overload a no-op, since the framework's onAttach(Context) also
        // calls onAttach(Activity) when an activity hosts the fragment.
        if (injected) {
            return;
        }
        injected = true;
        DeleteDialogInjector injector = (DeleteDialogInjector) generatedComponent();
        // The cast checks the concrete type, throwing ClassCastException for any other subclass;
        // the value itself is not used.
        DeletePurchaseOrderDialog dialog = (DeletePurchaseOrderDialog) this;
        injector.injectDeleteDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper made from the base inflater, so views it inflates resolve
        // through this fragment's component.
        return base.cloneInContext(
                FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is this same activity;
        // otherwise it throws IllegalStateException.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check so a first attach creates the wrapper from the new context.
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        DeleteDialogInjector injector = (DeleteDialogInjector) generatedComponent();
        DeletePurchaseOrderDialog dialog = (DeletePurchaseOrderDialog) this;
        injector.injectDeleteDialog();
    }
}

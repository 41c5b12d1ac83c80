/*
 * Supplies the injection setup for a dialog on top of BaseDialogFragment. The component manager is
 * made lazily and thread-safely, and the context wrapper is made once at attach time. Both
 * onAttach overloads share one injected flag, so ConfirmOnlineOrderInjector.inject() runs at most
 * once. Attaching needs the concrete class to be ConfirmOnlineOrderDialog, otherwise the cast in
 * onAttach throws ClassCastException.
 */
package app.confirm.online;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ConfirmOnlineOrderDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;

    public boolean contextInitialized;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Returns the component of a single FragmentComponentManager per instance; the lock is taken
     * only while the volatile field is still null.
     */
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized =  FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    /**
     * When detached and the flag is false, this returns null without building a wrapper. When the
     * flag is true a wrapper already exists, since both are set together, and that wrapper is
     * returned.
     */
    @Override
    public final Context getContext() {
        // Stays null while detached unless the flag is set
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets ViewModels obtained with the default factory be built by the library's fragment
        // factory, which is given the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Marked before inject() is called, so a failure inside inject is not retried when the
            // dialog attaches again.
            injected = true;
            ConfirmOnlineOrderInjector injector = (ConfirmOnlineOrderInjector)generatedComponent();
            // Checks the concrete dialog type
            ConfirmOnlineOrderDialog dialog = (ConfirmOnlineOrderDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so the check sees only a wrapper left over from an
        // earlier attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach always passes; a repeat attach passes only for the very same activity
        // instance.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ConfirmOnlineOrderInjector injector = (ConfirmOnlineOrderInjector)generatedComponent();
            // Checks the concrete dialog type
            ConfirmOnlineOrderDialog dialog = (ConfirmOnlineOrderDialog) this;
            injector.inject();
        }
    }
}

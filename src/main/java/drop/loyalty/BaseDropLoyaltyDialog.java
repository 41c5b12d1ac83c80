/*
 * Hilt-style base for the drop-loyalty-from-order dialog, built on the app's base dialog fragment.
 * It wraps the dialog's context and lazily creates its component manager under a lock. On the
 * first of the two onAttach callbacks it asks DropLoyaltyEntryPoint to inject, after casting
 * itself to DropLoyaltyFromOrderDialog, so attaching throws ClassCastException for any other
 * subclass. getContext and onGetLayoutInflater expose the wrapped context, and the default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package drop.loyalty;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDropLoyaltyDialog extends BaseDialogFragment implements GeneratedComponentManager{

    public volatile FragmentComponentManager componentManager;

    /**
     * Builds the wrapper once from the current super context. contextReady is read from that same
     * context at the same moment and is not refreshed afterwards.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public boolean contextReady;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A dialog re-attached to a new activity fails this check, because the old wrapper still
        // resolves to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
        // Set before the injector runs, so the other onAttach overload, called during the same
        // attach, skips injection.
        if (!injected) {
            injected = true;
            DropLoyaltyEntryPoint entryPoint = (DropLoyaltyEntryPoint) generatedComponent();
            // The injector takes no arguments; only the dialog type is checked.
            DropLoyaltyFromOrderDialog dialog = (DropLoyaltyFromOrderDialog) this;
            entryPoint.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            DropLoyaltyEntryPoint entryPoint = (DropLoyaltyEntryPoint) generatedComponent();
            // The injector takes no arguments; only the dialog type is checked.
            DropLoyaltyFromOrderDialog dialog = (DropLoyaltyFromOrderDialog) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper, so inflated views resolve their
        // context through the component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextReady was set by an earlier initContext;
        // otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists. The second null check inside
        // the lock stops two first callers from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

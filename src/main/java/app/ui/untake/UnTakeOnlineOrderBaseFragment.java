/*
 * Adds Hilt wiring to a dialog fragment. A FragmentComponentManager is built lazily with
 * double-checked locking, and the host context is wrapped once. The first onAttach casts the
 * component to UnTakeOnlineOrderInjector and calls injectDialog. getContext and
 * onGetLayoutInflater return wrappers that carry this fragment, and the default ViewModel factory
 * goes through Hilt. Before attach, getContext returns null unless the disable flag was read as
 * true.
 */
package app.ui.untake;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class UnTakeOnlineOrderBaseFragment extends BaseDialogFragment implements GeneratedComponentManager {

    /**
     * Volatile, so threads taking the lock-free path in generatedComponent see a fully assigned
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Built from the first host context seen and reused after that.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextFix.readDisableFlag when the wrapper is created.
     */
    public boolean contextWrapperInitialized;
    /**
     * Keeps injection to one run, whichever onAttach overload fires first.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // null is returned only when there is no host context and the flag is false. Otherwise the
        // cached or newly built wrapper is returned.
        if (super.getContext() == null && !contextWrapperInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() directly, because the overridden getContext calls this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement UnTakeOnlineOrderInjector, or the cast throws
            // ClassCastException.
            UnTakeOnlineOrderInjector injector = (UnTakeOnlineOrderInjector) generatedComponent();
            // The cast makes sure this base is only used by the un-take dialog.
            UnTakeOnlineOrderDialog dialog = (UnTakeOnlineOrderDialog) this;
            injector.injectDialog();
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one behind its wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            UnTakeOnlineOrderInjector injector = (UnTakeOnlineOrderInjector) generatedComponent();
            // The cast makes sure this base is only used by the un-take dialog.
            UnTakeOnlineOrderDialog dialog = (UnTakeOnlineOrderDialog) this;
            injector.injectDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this dialog see a context tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock on later calls. The second check, inside the lock, keeps
        // racing threads to one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }
}

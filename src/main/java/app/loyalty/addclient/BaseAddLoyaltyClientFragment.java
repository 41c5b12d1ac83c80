/*
 * Ties the add-loyalty-client fragment to a Hilt fragment component. On attach, the host context
 * is wrapped, the component manager is created lazily under componentLock, and the component is
 * cast to AddLoyaltyClientInjector and given this fragment once to inject. Later calls to
 * getContext and onGetLayoutInflater hand out wrappers bound to this fragment. The view-model
 * factory is routed through Hilt's defaults.
 */
package app.loyalty.addclient;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAddLoyaltyClientFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that the unlocked check in generatedComponent never sees a half-published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseAddLoyaltyClientFragment() {
        super();
    }

    /**
     * Double-checked locking: only the first caller to get the lock while the field is null
     * creates the manager, and later calls skip the lock.
     */
    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper once; later calls keep the first wrapper and flag, whatever the host
     * context is then.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no host context and the flag is false; with the flag
        // set, the cached wrapper is returned instead.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run for one attach; this flag lets only the first one
        // inject.
        if (!injected) {
            injected = true;
            AddLoyaltyClientInjector injector = (AddLoyaltyClientInjector) generatedComponent();
            // The cast requires this instance to be an AddLoyaltyClientFragment, so any other
            // subclass throws ClassCastException before injection.
            AddLoyaltyClientFragment _this = (AddLoyaltyClientFragment) this;
            injector.injectFragment(_this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views a wrapper context bound to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public BaseAddLoyaltyClientFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for another activity, as when
        // the same instance is attached to a new activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            AddLoyaltyClientInjector injector = (AddLoyaltyClientInjector) generatedComponent();
            AddLoyaltyClientFragment _this = (AddLoyaltyClientFragment) this;
            injector.injectFragment(_this);
        }
    }
}

/*
 * Ties the KKT operations filter bottom sheet to a Hilt fragment component. On attach, the host
 * context is wrapped, the component manager is built lazily under componentLock, and the component
 * is cast to KktOperationsFilterInjector and its inject hook is called once. The wrapped context
 * is then returned by getContext and used to clone the layout inflater. The view-model factory is
 * passed through Hilt's defaults.
 */
package app.kkt.operations;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFilterFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseKktOperationsFilterFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that a manager published inside the lock is seen by threads that take the
     * unlocked path in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseKktOperationsFilterFragment() {
        super();
    }

    /**
     * The first null test avoids locking once the manager exists; the second, inside the lock,
     * keeps two threads from each creating one.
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
     * Runs its body once; later calls keep the first wrapper and flag, so the flag reflects the
     * context seen at first attach.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the flag is false; with the flag
        // set, the cached wrapper is returned even then.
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
        // Guards against a second injection when both onAttach overloads run during the same
        // attach.
        if (!injected) {
            injected = true;
            KktOperationsFilterInjector injector = (KktOperationsFilterInjector) generatedComponent();
            // The cast requires this instance to be a KktOperationsFilterFragment and throws
            // ClassCastException for any other subclass.
            KktOperationsFilterFragment _this = (KktOperationsFilterFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a wrapper context tied to this
        // fragment's component instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public BaseKktOperationsFilterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if an existing wrapper belongs to another activity,
        // such as when a kept instance is attached to a new activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            KktOperationsFilterInjector injector = (KktOperationsFilterInjector) generatedComponent();
            KktOperationsFilterFragment _this = (KktOperationsFilterFragment) this;
            injector.inject();
        }
    }
}

/*
 * Ties the KKT operations screen, a view-binding fragment, to a Hilt fragment component. The
 * component manager is built lazily under a lock. Each onAttach overload wraps the host context,
 * then fetches the component once and calls its onInjected hook, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out context wrappers bound to this fragment, and the
 * view-model factory goes through Hilt's defaults, so views and view models created later can
 * reach the component.
 */
package app.kkt.operations;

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

import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseBindingFragment;
import kotlin.jvm.functions.Function3;
import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseKktOperationsBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that the unlocked null test in generatedComponent sees a manager that another
     * thread has finished publishing.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the outer test skips the lock once the manager exists, and the inner
     * test stops two racing threads from each building one.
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

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and the flag from initContext is still
        // false; once the flag is true, the cached wrapper is returned even with no host context.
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

    /**
     * The wrapper and flag are computed on the first call only, so later calls keep the first
     * wrapper even if the host context has changed since.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run for one attach, so this flag limits injection to
        // whichever reaches it first.
        if (!injected) {
            injected = true;
            KktOperationsInjector injector = (KktOperationsInjector) generatedComponent();
            // The cast requires this instance to be a KktOperationsFragment; any other subclass
            // fails here with ClassCastException.
            KktOperationsFragment _this = (KktOperationsFragment) this;
            injector.onInjected();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so that views inflated from it get a context tied
        // to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * bindingInflater takes the inflater, the parent group and an attach flag and returns the
     * binding; both arguments go unchanged to BaseBindingFragment.
     */
    public BaseKktOperationsBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean isOptionsAvailable) {
        super(bindingInflater, isOptionsAvailable);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which happens when the same fragment instance is attached to a new activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            KktOperationsInjector injector = (KktOperationsInjector) generatedComponent();
            KktOperationsFragment _this = (KktOperationsFragment) this;
            injector.onInjected();
        }
    }
}

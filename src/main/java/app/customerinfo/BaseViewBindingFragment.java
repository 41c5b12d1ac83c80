/*
 * Gives a view-binding fragment its Hilt wiring. One FragmentComponentManager is built lazily, and
 * the host context is wrapped once. On the first attach the component is cast to
 * AddCustomerInfoInjector and injectFragment runs. getContext and onGetLayoutInflater then hand
 * out context wrappers that carry this fragment, and ViewModel creation goes through Hilt's
 * factory. Injection and the context wrapper both depend on onAttach having run, because before
 * that the host context is null.
 */
package app.customerinfo;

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

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.base.BaseBindingFragment;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Set from FragmentContextFix.readDisableFlag when the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after the host context becomes null.
     */
    public boolean contextWrapperInitialized;
    /**
     * Volatile, so a manager published under the lock is seen by other threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second check, inside
        // the lock, stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built from the first non-null host context and reused from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes sure injection runs at most once per instance, even though both onAttach overloads can
     * fire.
     */
    public boolean injected = false;

    public BaseViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean hidesActionBar) {
        super(bindingInflater, hidesActionBar);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() rather than the overridden getContext, which would call back
            // into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }

    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AddCustomerInfoInjector injector = (AddCustomerInfoInjector) generatedComponent();
            // The cast makes sure this base is only used by the customer info fragment.
            AddCustomerInfoFragment fragment = (AddCustomerInfoFragment) this;
            injector.injectFragment();
        }

    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists from an earlier attach, the new activity must be the same
        // one. Otherwise checkState throws IllegalStateException with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AddCustomerInfoInjector injector = (AddCustomerInfoInjector) generatedComponent();
            // The cast makes sure this base is only used by the customer info fragment.
            AddCustomerInfoFragment fragment = (AddCustomerInfoFragment) this;
            injector.injectFragment();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this fragment get a context wrapping
        // both the inflater's context and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. In every other
        // case it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextWrapperInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory passed in, so ViewModels of this
        // fragment are created through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

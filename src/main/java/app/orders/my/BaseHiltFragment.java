/*
 * Ties a fragment subclass into Hilt: it lazily builds one FragmentComponentManager, hands out a
 * context wrapper and a cloned layout inflater bound to the fragment, and routes ViewModel
 * creation through Hilt's fragment factory. On attach, initContext builds the wrapper from the
 * host context. Then, on the first attach only, the component is cast to FragmentInjector and
 * injectFragment is called. The fields componentManager, lock, contextWrapper, contextChecked and
 * injected are state shared by these methods. initContext has to run after super.onAttach so that
 * a host context exists.
 */
package app.orders.my;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment
        extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread taking the unlocked path in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock =  new Object();

    public ContextWrapper contextWrapper;
    /**
     * Holds Hilt's reading of whether its context fix is disabled; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean contextChecked;


    /**
     * Builds the wrapper only once, so later calls, including re-attaches, keep the first wrapper
     * and the first flag reading.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // contextChecked stays false until the first initContext, so an unattached fragment
        // returns null here instead of building a wrapper from a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Returns the generated component used to inject dependencies into the fragment.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked retest stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps the fragment, not the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's default factory is handed to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // On the first attach contextWrapper is still null, so the check above passes and the
        // wrapper is built here.
        initContext();
        // The flag limits injection to one run per instance, even when both onAttach overloads
        // run. It is set before the call, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement FragmentInjector, and
            // the next line throws unless the subclass is an OrderListFragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            OrderListFragment fragment = (OrderListFragment) this;
            injector.injectFragment();
        }

    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the re-attach check.
        initContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            OrderListFragment fragment = (OrderListFragment) this;
            injector.injectFragment();
        }
    }

    public boolean injected = false;

}

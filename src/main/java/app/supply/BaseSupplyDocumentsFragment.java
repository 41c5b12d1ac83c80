/*
 * Adds Hilt injection to a view-binding fragment built on BaseBindingFragment, which receives the
 * binding inflater and action-bar flag. The first attach builds a context wrapper for this
 * fragment, obtains the component from a lazily created FragmentComponentManager and runs its one
 * injection call, with the injected flag preventing repeats. Wrapped contexts are returned from
 * getContext and onGetLayoutInflater so lookups and inflated views use the fragment's component,
 * and view models come through a decorated factory. Component creation is the only locked step;
 * the remaining fields are shared by the lifecycle callbacks unsynchronized.
 */
package app.supply;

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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSupplyDocumentsFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Created once and reused; onAttach checks that it belongs to the activity being attached.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Set from FragmentContextFix.readDisableFlag; when false, getContext yields null while no
     * base context exists.
     */
    public boolean hasHiltContext;

    /**
     * volatile so generatedComponent's double-checked creation publishes a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Both arguments go unchanged to BaseBindingFragment.
     */
    public BaseSupplyDocumentsFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
            boolean hidesActionBar) {
        super(bindingInflater, hidesActionBar);
    }

    /**
     * The wrapper and flag are fixed by the first call; later calls leave them as they are.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Fails on reattachment to another activity, since the cached wrapper still refers to the
        // earlier one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Set before injecting so a second attach callback in the same attach skips injection.
        if (!injected) {
            injected = true;
            SupplyDocumentsInjector injector = (SupplyDocumentsInjector) generatedComponent();
            SupplyDocumentsFragment fragment = (SupplyDocumentsFragment) this;
            injector.injectSupplyFragment();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SupplyDocumentsInjector injector = (SupplyDocumentsInjector) generatedComponent();
            SupplyDocumentsFragment fragment = (SupplyDocumentsFragment) this;
            injector.injectSupplyFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, so their dependency lookups
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation; the inner one stops two threads from each
        // building a manager.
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
        // View models requested here are created through Hilt's factory, which wraps the default
        // one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

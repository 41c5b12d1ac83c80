/*
 * Base for EditEvneVexFragment that holds its Hilt wiring: the component manager, a wrapper around
 * the base context, and the injected flag. Both onAttach overloads build the wrapper and then
 * inject through EditTradeObjectInjector. getContext and onGetLayoutInflater return contexts
 * wrapped around this fragment, so lookups through them reach its component. View models come from
 * Hilt's fragment factory layered on the default factory.
 */
package organizations;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditEvneVexFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Base for EditEvneVexFragment: lazily builds its component and injects the subclass exactly
 * once, on the first onAttach overload that runs.
 */
public abstract class EditTradeObjectHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built once by initContextWrapper from the base context; getContext returns this wrapper
     * instead of the raw context.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the base context when the wrapper is built; when true, getContext builds and
     * returns the wrapper even without a base context.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the double-checked creation in generatedComponent shows other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;

    public EditTradeObjectHiltFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates it as this fragment's view.
     */
    public EditTradeObjectHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the locked read keeps two
        // threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            Context originContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(originContext, this);
            this.disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null, so with the flag false this returns
        // null instead of building a wrapper.
        if (super.getContext() != null || disableGetContextFix) {
            initContextWrapper();
            return this.componentContext;
        }
        return null;
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity; a fragment
        // moved to a new activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EditTradeObjectInjector src = (EditTradeObjectInjector) generatedComponent();
            // The cast fails fast with ClassCastException if this base is extended by anything
            // other than EditEvneVexFragment.
            EditEvneVexFragment dest = (EditEvneVexFragment) this;
            src.injectEditTradeObject((EditEvneVexFragment) dest);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // When the host has an activity, AndroidX's Fragment.onAttach(Context) calls
        // onAttach(Activity), so injection normally happens there and this block finds injected
        // already set.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            EditTradeObjectInjector src = (EditTradeObjectInjector) generatedComponent();
            EditEvneVexFragment dest = (EditEvneVexFragment) this;
            src.injectEditTradeObject((EditEvneVexFragment) dest);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, so view lookups go through its
        // component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models of this fragment are created
        // through its component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

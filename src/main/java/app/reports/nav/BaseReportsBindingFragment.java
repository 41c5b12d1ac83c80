/*
 * Base fragment that wires Hilt into a ReportsFragment. The first onAttach of either overload
 * ensures a context wrapper exists and runs injection once, through a lazily built
 * FragmentComponentManager cast to ReportsFragmentInjector. getContext, the default ViewModel
 * factory and the layout inflater are all routed through Hilt's wrappers, so later lookups see the
 * component. The injected and contextWrapper fields carry state across repeated attaches.
 */
package app.reports.nav;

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

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseReportsBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>  implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and reused on later attaches, which is what lets onAttach
     * detect an attach to a different activity.
     */
    public ContextWrapper
            contextWrapper;
    /**
     * Set from Hilt's flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper after the super context becomes null.
     */
    public boolean injectedContextReady;

    public BaseReportsBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, boolean shouldExpandOnOpen) {
        super(inflater, shouldExpandOnOpen);
    }

    // Generated component holder for this Fragment
    public volatile FragmentComponentManager componentManager;

    // Lock for accessing componentManager
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper created for another activity means the fragment was retained
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is made before injection, so its existence does not depend on which onAttach
        // overload ran first.
        ensureContextWrapper();
        // The flag is set before the injector call, so when both overloads fire only the first
        // injects; the cast throws ClassCastException unless this instance is a ReportsFragment.
        if (!injected) {
            injected = true;
            ((ReportsFragmentInjector) generatedComponent()).injectReportsFragment(((ReportsFragment) this));
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReportsFragmentInjector) generatedComponent()).injectReportsFragment(((ReportsFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null, unless the flag is set, in which case the wrapper is
        // handed out.
        if (super.getContext() == null && !injectedContextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory with Hilt's, so ViewModels requested from this fragment can
        // come from the component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext rather than this class's getContext, since the override calls
            // back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Shared by both onAttach overloads to guard the one-time injection.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component-aware wrapper, so views inflated through it
        // get that context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

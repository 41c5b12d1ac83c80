/*
 * Base fragment that wraps its context and layout inflater so lookups see the fragment's
 * component, creates its FragmentComponentManager lazily, and runs injection from whichever
 * onAttach overload comes first. onAttach builds the context wrapper before pulling the injector
 * from generatedComponent().
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean contextReady = false;

    /**
     * Creates a new Fragment with layout {@code contentLayoutId} inflated.
     *
     * @param contentLayoutId Layout to inflate.
     */
    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates a new Fragment.
     */
    public HiltFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unsynchronized first read
        // sees a fully built manager, and the lock makes concurrent first callers create only one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the context wrapper once, on first use.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();

            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextReady stores the FragmentGetContextFix flag for this context; when it is
            // true, getContext keeps returning the cached wrapper even after the base context goes
            // null.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment whose base context is null reports null rather than the
        // cached wrapper.
        if(super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different one fails this state check.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected stops a second injection when both overloads run for one attach, since the base
        // onAttach(Context) can call onAttach(Activity); the cast requires the fragment to be a
        // PurchaseOrdersFragment, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PurchaseOrdersFragment fragment = (PurchaseOrdersFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PurchaseOrdersFragment fragment = (PurchaseOrdersFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a wrapper makes views inflated by this fragment see its
        // component context instead of the bare host's.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }
}

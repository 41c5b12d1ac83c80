/*
 * Adds Hilt wiring to a SearchScanFragment subclass. On first attach it wraps the context, creates
 * the fragment component on demand and passes this fragment, cast to ReceiptsFragment, to
 * onReceiptsReady. getContext then returns the wrapped context, the layout inflater is cloned over
 * it, and view models come from Hilt's factory layered on the default one.
 */
package app.receipts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FragmentContextFix;

import app.scan.SearchScanFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltReceiptsFragment extends SearchScanFragment implements GeneratedComponentManager {

    /**
     * Wraps the base context with this fragment so that lookups reach its component, and stores
     * the FragmentContextFix flag read from the same context for getContext to use when the
     * fragment is detached.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super
                    .getContext(), this);
            this.contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager at most once: the outer check avoids locking on the common path, and
        // the inner one, under componentLock, settles a race between first callers.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before the call, so if the other onAttach overload runs for the same
        // attach it does not inject again; the cast throws ClassCastException unless this instance
        // is a ReceiptsFragment.
        if (!injected) {
            injected = true;
            ((ReceiptsFragmentInjector) generatedComponent())
                    .onReceiptsReady((ReceiptsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // A null result only happens while detached with the flag false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to another activity, because the wrapper built earlier would
        // still lead to the first one.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReceiptsFragmentInjector) generatedComponent())
                    .onReceiptsReady((ReceiptsFragment) this);
        }
    }


    public boolean contextReady;

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
}

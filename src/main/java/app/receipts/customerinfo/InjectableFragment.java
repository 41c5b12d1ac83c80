/*
 * Hilt wiring for a plain androidx Fragment whose subclass must be PrivateCustomerInfoFragment. It
 * builds one FragmentComponentManager on demand and serves a cached context wrapper from
 * getContext and the layout inflater. It hands view model creation to Hilt's factory and calls the
 * component's inject once. Either onAttach overload may do the setup; the injected flag and the
 * cached wrapper make the later call a no-op.
 */
package app.receipts.customerinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Custom fragment base for injected fragments
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hiltContext;
    /**
     * Double-checked in generatedComponent; volatile ensures that a thread seeing it non-null also
     * sees the built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hiltContext changes only alongside a new wrapper, so a true flag always means a
            // wrapper is cached.
            hiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after attach and then detach, a false flag gives null, while a true flag still
        // returns the old wrapper.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // On an activity host this super call already runs onAttach(Activity), which injects; the
        // checks below then find the work done.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Fails fast if this is not the expected fragment subclass
            PrivateCustomerInfoFragment fragment = (PrivateCustomerInfoFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the wrapped context, so they carry the
        // fragment-scoped Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reuse across activities: if a wrapper already exists, the activity behind it
        // must be the one now attaching, otherwise IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Fails fast if this is not the expected fragment subclass
            PrivateCustomerInfoFragment fragment = (PrivateCustomerInfoFragment) this;
            component.inject();
        }
    }
}

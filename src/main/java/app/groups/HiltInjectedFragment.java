/*
 * Gives a fragment a lazily built Hilt component and a context wrapper tied to it, and injects the
 * fragment once, when it is first attached. Both onAttach overloads build the wrapper and then, on
 * the first attach only, cast the component to FragmentComponent and call inject(). getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach the fragment's
 * component, and the view model factory is routed through Hilt's fragment factory. A subclass must
 * be a SalesGroupFilterFragment, because attach casts this to that type.
 */
package app.groups;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterFragment;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * A class extending {@link Fragment} that
 * helps injecting hilt fragment component
 * immediately after context is attached
 */
public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager component;
    /**
     * Set from FragmentContextFix.readDisableFlag when the wrapper is first built; when true,
     * getContext keeps returning the wrapper after the base context has gone null.
     */
    public boolean contextAttached;
    public ContextWrapper contextWrapper;
    /**
     * Makes injection run once per instance, even if onAttach fires again or both overloads run.
     */
    public boolean injected;

    public HiltInjectedFragment() {
        componentLock = new Object();
        injected = false;
    }

    public HiltInjectedFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built only once and then reused, even if the base context changes later;
        // onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null only while there is no base context and the flag is false; otherwise the wrapper is
        // built on demand and returned, so after detach with the flag set the old wrapper is still
        // returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must resolve to this same activity, or the state
        // check fails and attach stops here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before inject() so a later attach never injects a second time.
        if (!injected) {
            injected = true;
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();
            // only a SalesGroupFilterFragment may be injected through this class
            SalesGroupFilterFragment fragment = (SalesGroupFilterFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // This overload runs the same steps but has no activity check.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();
            // only a SalesGroupFilterFragment may be injected through this class
            SalesGroupFilterFragment fragment = (SalesGroupFilterFragment) this;
            injector.inject();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself so views it inflates get the
        // fragment's component through their context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}

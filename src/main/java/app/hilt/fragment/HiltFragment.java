/*
 * Base fragment that ties itself to a Hilt fragment component. Either onAttach overload first
 * builds a context wrapper once, then runs a one-time injection step. That step creates the
 * FragmentComponentManager lazily, casts its component to DashBoardEntryPoint and calls
 * onInjected. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, and the default ViewModel factory is routed through Hilt's
 * DefaultViewModelFactories.
 */
package app.hilt.fragment;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before onInjected runs, so a later attach of the same instance skips injection.
     */
    public boolean injected = false;

    public HiltFragment() {}

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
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
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach (wrapper still null) or a reattach to the same activity passes; a
        // reattach to another activity throws IllegalStateException, because the cached wrapper
        // would still point at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        this.inject();
    }

    public final void ensureContextWrapper() {
        // Built only once, so later calls keep the first wrapper even if super.getContext()
        // changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; when true, getContext keeps
            // returning the cached wrapper after the host context is gone.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            DashBoardEntryPoint entryPoint = (DashBoardEntryPoint) generatedComponent();
            // the injection target has to be a DashBoardFragment
            DashBoardFragment fragment = (DashBoardFragment) this;
            entryPoint.onInjected();
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false; otherwise the cached
        // wrapper is returned, and it is created first if needed.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper bound to this fragment, so views inflated through it
        // get that context instead of the plain host one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}

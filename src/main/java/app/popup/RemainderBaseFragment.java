/*
 * Adds Hilt wiring to a plain Fragment for the remainder screen. The FragmentComponentManager is
 * created on first request with double-checked locking, and the host context is wrapped once. The
 * first onAttach casts the component to RemainderInjector and calls injectFragment. getContext and
 * the layout inflater hand out wrappers that carry this fragment, and ViewModel creation uses
 * Hilt's factory. getContext returns null until attach, unless the disable flag was read as true.
 */
package app.popup;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RemainderBaseFragment extends Fragment
        implements GeneratedComponentManager {
    /**
     * Volatile, so a manager assigned inside the lock is visible to the lock-free first check in
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both saw null from creating two managers.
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
     * Wrapper around the host context, created once and reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of FragmentContextFix.readDisableFlag. When true, getContext keeps returning the
     * wrapper after the host context is null.
     */
    public boolean contextWrapperInitialized;
    /**
     * Set before injecting, so a second attach call skips injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used to avoid recursing through the overridden getContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement RemainderInjector, or the cast throws
            // ClassCastException.
            RemainderInjector injector = (RemainderInjector) generatedComponent();
            // The cast makes sure this base is only used by the remainder fragment.
            RemainderFragment fragment = (RemainderFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity than the one found behind the existing
        // wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RemainderInjector injector = (RemainderInjector) generatedComponent();
            // The cast makes sure this base is only used by the remainder fragment.
            RemainderFragment fragment = (RemainderFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only when the host context is null and the flag is false.
        if (super.getContext() == null && !contextWrapperInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapping the inflater's context and this
        // fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

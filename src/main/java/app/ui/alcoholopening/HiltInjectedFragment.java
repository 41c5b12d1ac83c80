/*
 * Base fragment for the strong alcohol opening screen that connects it to a Hilt fragment
 * component and injects it on first attach. generatedComponent creates the component manager
 * lazily under a lock. The context wrapper is made once and then served by getContext and used by
 * the layout inflater. Both onAttach overloads run the same one-time injection through
 * StrongAlcoholOpeningEntryPoint, guarded by a shared flag.
 */
package app.ui.alcoholopening;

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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Built once from the host context and kept for the fragment's life. The activity check in
     * onAttach relies on it.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextWrapperReady;

    /**
     * Shared guard for both onAttach overloads. Fragment.onAttach(Context) calls
     * onAttach(Activity) when an activity hosts the fragment, so injection happens inside that
     * super call and the Context overload then skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids the lock once the manager exists. The re-check inside the lock
        // stops two threads from each building one.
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
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the raw host context. When the fix is disabled, the wrapper
            // counts as ready even after detach.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, and after detach while the flag is off, the host context is null, so this
        // returns null instead of wrapping nothing.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build injected view models requested by this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltInjectedFragment() {
    }

    public HiltInjectedFragment(int layout) {
        super(layout);
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(@NonNull Activity activity) {

        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if an earlier attach built the wrapper for another activity. The wrapper and
        // component created then belong to that activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before injecting, so re-entry through the other overload does not inject again.
            injected = true;
            StrongAlcoholOpeningEntryPoint entryPoint = (StrongAlcoholOpeningEntryPoint) generatedComponent();
            // The cast checks that this is the expected fragment type before injecting.
            StrongAlcoholOpeningFragment fragment = (StrongAlcoholOpeningFragment) this;
            entryPoint.injectFragment();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            StrongAlcoholOpeningEntryPoint entryPoint = (StrongAlcoholOpeningEntryPoint) generatedComponent();
            // The cast checks that this is the expected fragment type before injecting.
            StrongAlcoholOpeningFragment fragment = (StrongAlcoholOpeningFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so inflated views can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

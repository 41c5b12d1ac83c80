/*
 * Adds Hilt injection to the nomenclature create fragment. It builds a component manager lazily
 * and wraps the fragment's context in a Hilt context wrapper. It injects the fragment on its first
 * attach. Both onAttach overloads and getContext go through initContextWrapper, which creates the
 * wrapper once. The injected flag keeps injection to a single run even when both overloads fire.
 * The view model factory and the layout inflater are also routed through Hilt.
 */
package app.nomenclature.create;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltNomenclatureCreateFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read from FragmentContextFix when the wrapper is created. While it is true, getContext still
     * hands out the wrapper after the fragment's own context has gone null.
     */
    public boolean contextCheckPassed;

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public HiltNomenclatureCreateFragment() {
    }

    public HiltNomenclatureCreateFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the check outside the lock skips the lock once the manager
        // exists. The check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are computed once. Later calls keep the first wrapper even if
        // the fragment's base context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckPassed = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, this returns null unless the flag read earlier allows
        // the wrapper through.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @MainThread
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a fragment that already has a wrapper is attached
        // to a different activity. Reattaching to the same activity passes.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Setting the flag before injecting means that a second onAttach call, through either
        // overload, skips injection.
        if (!injected) {
            injected = true;
            ((NomenclatureCreateFragmentEntryPoint) generatedComponent()).injectFragment(((NomenclatureCreateFragment) this));
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NomenclatureCreateFragmentEntryPoint) generatedComponent()).injectFragment(((NomenclatureCreateFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated by this fragment get
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}

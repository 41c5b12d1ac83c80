/*
 * Base fragment that wires an EdoFragment into a Hilt dependency component. The component manager
 * is created lazily and only once, the fragment's context is replaced by a wrapper tied to that
 * component, and the first attach triggers a single inject call. Layout inflaters are cloned onto
 * a wrapped context, so views inflated for the fragment see the same component.
 */
package app.edo.navigation;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link EdoFragment}.
 */
public abstract class HiltEdoFragmentBase extends Fragment implements GeneratedComponentManager {
    // Lazily create the component
    public final Object componentLock = new Object();

    /**
     * Built by initContextWrapper and then kept. Its non-null state also shows that an attach has
     * already happened, which onAttach(Activity) checks against a new activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set from FragmentContextFix at the moment the wrapper is built; while it is true, getContext
     * still returns the wrapper after the fragment's own context has gone null.
     */
    public boolean contextFromActivity;

    /**
     * It is volatile so the unlocked null test in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards against a second inject, since a single attach can pass through both onAttach
     * overloads.
     */
    public boolean injected = false;

    public HiltEdoFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltEdoFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists; the inner test, under the lock,
        // stops two racing threads from each creating one.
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
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromActivity = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    /**
     * Returns the base context of the injected activity.
     */
    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the flag is false; otherwise it returns
        // the kept wrapper, building it first if needed.
        if (super.getContext() == null && !contextFromActivity) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained for this fragment come from
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached to a different activity than
        // the one its existing wrapper was built from.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EdoFragmentInjector injector = (EdoFragmentInjector) generatedComponent();
            // only an EdoFragment may be injected here
            EdoFragment fragment = (EdoFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            EdoFragmentInjector injector = (EdoFragmentInjector) generatedComponent();
            // only an EdoFragment may be injected here
            EdoFragment fragment = (EdoFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper bound to this fragment lets views inflated for it
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Hooks the settings fragment into Hilt. The first attach wraps the host context, creates one
 * component manager under componentLock and calls the component's settings injection hook. The
 * injected flag stops a repeat when both onAttach overloads run. getContext, the layout inflater
 * and the ViewModel factory are routed through Hilt's wrappers.
 */
package app.settings;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.settings.SettingsFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, paired with componentLock, so only one manager is created and every thread sees
     * it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SettingsFragmentBase() {
    }

    /**
     * Hands the layout resource id to Fragment, which inflates it as the fragment's view.
     */
    public SettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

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

    public ContextWrapper contextWrapper;

    public boolean hiltContextFlag;

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag from ensureContextWrapper is set; otherwise
        // returns the Hilt wrapper.
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so ViewModels declared for Hilt injection can be
        // created here.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same host context when the wrapper is first made; it is not read
            // again afterwards.
            hiltContextFlag = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when onAttach(Context) and onAttach(Activity) both run
        // for one attach.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the fragment component does not implement
            // SettingsFragmentInjector.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            // The cast checks that this is a SettingsFragment before injection.
            SettingsFragment fragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, so they can reach its Hilt
        // component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalArgumentException if a wrapper already exists for another activity, as
        // when one instance is attached to a second host.
        Preconditions.checkArgument(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Same one-time guard as in onAttach(Context).
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            // The cast checks that this is a SettingsFragment before injection.
            SettingsFragment fragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }
}

/*
 * Gives a dialog fragment Hilt dependency injection: on attach it builds a context wrapper tied to
 * this fragment, lazily creates one FragmentComponentManager, and casts its component to
 * LoyaltyUpdateDialogInjector to run inject() once. getContext and onGetLayoutInflater hand out
 * wrapper-based contexts so lookups through them resolve against the fragment's component, and the
 * view-model factory goes through Hilt's defaults. initContextWrapper builds the wrapper from the
 * host context, and both onAttach overloads call it before injecting.
 */
package app.loyalty;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoyaltyUpdateDialogBase extends BaseDialogFragment
        implements GeneratedComponentManager {

    /**
     * Created on first use in generatedComponent; volatile so the unlocked null check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set from FragmentContextFix only when the wrapper is first built; while true, getContext
     * keeps returning the wrapper after the host context is gone.
     */
    public boolean contextWrapperNeeded;

    /**
     * Guards inject() so it runs at most once, even if both onAttach overloads or repeated
     * attaches reach it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // While detached, report no context unless the flag asks for the wrapper
        if (super.getContext() == null) {
            if (!contextWrapperNeeded) {
                return null;
            }
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LoyaltyUpdateDialogInjector) generatedComponent())
                    .inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattaching to a different activity than the one the existing wrapper came from;
        // the first attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null
                            || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments "
                            + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LoyaltyUpdateDialogInjector) generatedComponent())
                    .inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

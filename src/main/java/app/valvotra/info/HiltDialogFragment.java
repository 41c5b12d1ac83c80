/*
 * Gives a DialogFragment Hilt field injection. It lazily creates a FragmentComponentManager and
 * wraps the host context so that lookups reach the component. On the first attach it casts the
 * component to ValvotraOrderInfoDialogFragmentInjector and calls inject. The context wrapping is
 * set up once by initContextWrapper, which getContext and both onAttach overloads call; layout
 * inflation and the default ViewModel factory are routed through Hilt as well. A subclass must be
 * a ValvotraOrderInfoDialogFragment, or attaching throws ClassCastException.
 */
package app.valvotra.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once from the base context and returned by getContext afterwards; it stays null until
     * initContextWrapper runs.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext builds and returns the wrapper even while the base context is null.
     */
    public boolean disableGetContext;

    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards against injecting twice, since a fragment may receive both onAttach overloads.
     */
    public boolean injected = false;

    public HiltDialogFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from each creating one.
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
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read only on this first initialization, so it stays fixed for as long as
            // the wrapper is kept.
            disableGetContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while no base context exists, unless the flag is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different one fails with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Only the first attach injects. The flag is set before inject runs, so a failing inject
        // is not attempted again on a later attach.
        if (!injected) {
            injected = true;
            ValvotraOrderInfoDialogFragmentInjector injector = (ValvotraOrderInfoDialogFragmentInjector) this.generatedComponent();
            // Only a ValvotraOrderInfoDialogFragment may be injected here
            ValvotraOrderInfoDialogFragment fragment = (ValvotraOrderInfoDialogFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ValvotraOrderInfoDialogFragmentInjector injector = (ValvotraOrderInfoDialogFragmentInjector) this.generatedComponent();
            // Only a ValvotraOrderInfoDialogFragment may be injected here
            ValvotraOrderInfoDialogFragment fragment = (ValvotraOrderInfoDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a Hilt context wrapper so that views inflated for this dialog
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Passes a layout id through to DialogFragment; injection works the same as with the
     * no-argument constructor.
     */
    public HiltDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

}

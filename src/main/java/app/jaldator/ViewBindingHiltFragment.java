/*
 * Adds Hilt injection to a view-binding fragment. The first onAttach call wraps the attached
 * context, builds the fragment component on demand and injects the subclass through
 * JaldaTorFragmentInjector. After that, getContext and onGetLayoutInflater hand out contexts
 * wrapped for this fragment, and view-model creation goes through Hilt's fragment factory. The
 * injected flag keeps injection to one pass across both onAttach overloads.
 */
package app.jaldator;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for view-binding fragments. The casts in onAttach mean the only valid subclass is
 * JaldaTorFragment.
 */
public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Created once by initContext; getContext returns it from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextFix when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextReady;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so whichever onAttach overload comes first injects and the other
     * skips.
     */
    public boolean injected = false;

    /**
     * Passes the binding inflate function and the action-bar flag straight to BaseBindingFragment.
     */
    public ViewBindingHiltFragment(
            @NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean,
                    ? extends VB> inflater, boolean shouldHideActionBar) {
        super(inflater, shouldHideActionBar);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each building one.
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
    @Nullable
    public final Context getContext() {
        // Before attachment, with the flag unset, there is no context to wrap, so the method
        // returns null instead of a wrapper around null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, which supplies the
        // factory for view models created from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    /**
     * @deprecated Use {@link #onAttach(Context)} instead.
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattachment to a different activity: if a wrapper already exists, its activity
        // must be the one passed in now.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((JaldaTorFragmentInjector) generatedComponent()).inject(((JaldaTorFragment) this));
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((JaldaTorFragmentInjector) generatedComponent()).inject(((JaldaTorFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper bound to this fragment, so views inflated
        // through it can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

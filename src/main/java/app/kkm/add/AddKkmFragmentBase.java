/*
 * Builds the add-KKM fragment's Hilt injection on top of BaseBindingFragment. It lazily creates
 * one FragmentComponentManager, wraps the host context once in initContext, and injects the
 * fragment the first time either onAttach overload runs. getContext, onGetLayoutInflater and the
 * view model factory then hand out the component context, so views and view models draw on the
 * same component.
 */
package app.kkm.add;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function3;

public abstract class AddKkmFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * It is volatile so that a thread which sees a non-null value in the unlocked check in
     * generatedComponent also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * The flag is set before injecting, so a second onAttach call, from the other overload or a
     * reattach, does not inject again.
     */
    public boolean injected = false;

    public boolean disableGetContextFix;

    public ContextWrapper componentContextWrapper;

    public AddKkmFragmentBase(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflator,
            boolean hideActionBar
    ) {
        super(inflator, hideActionBar);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the component manager once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach the base context is null and null is returned, unless the flag read in
        // initContext is set. Otherwise the cached wrapper is returned in place of the raw host
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initContext();
            return componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is built once and later attaches keep the first one, which is why
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The cast needs the concrete subclass to be AddKkmFragment; for any other subclass it
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AddKkmFragmentInjector) generatedComponent()).injectFragment((AddKkmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            @Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a fresh wrapper, so views this fragment inflates
        // see the component context.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This fails with the message if the fragment was already wrapped for a different
        // activity, because the cached wrapper and the injected dependencies belong to the first
        // one.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((AddKkmFragmentInjector) generatedComponent()).injectFragment((AddKkmFragment) this);
        }
    }
}

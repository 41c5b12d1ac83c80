/*
 * Base fragment that gives its subclass a Hilt fragment component. On attach it wraps the host
 * context once through initContext, then injects dependencies once through the
 * OrganizationPromotionsInjector view of the lazily built component. getContext and
 * onGetLayoutInflater hand out that wrapped context so views and lookups see the fragment's
 * component. The subclass must be an OrganizationPromotionsFragment, since injection casts to it.
 */
package app.promotions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on the first initContext and then kept; onAttach(Activity) checks that later
     * attaches come from the same activity as this wrapper.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * volatile so that the double-checked locking in generatedComponent hands other threads a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set only inside initContext from FragmentContextFix.readDisableFlag; when true, getContext
     * keeps returning the wrapper even after the host context becomes null.
     */
    public boolean contextInitialized;
    /**
     * Keeps injection to one run per instance, even when both onAttach overloads run during one
     * attach.
     */
    public boolean injected;

    /**
     * The body runs only while no wrapper exists, so repeat calls keep the first wrapper and the
     * first flag reading.
     */
    public final void initContext() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment)this);
            this.contextInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, and unless the flag was set the fragment reports
        // no context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return (Context)this.componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory so view models of this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment was attached earlier to a different activity, which is what a
        // retained fragment instance would do.
        Preconditions.checkState(this.componentContextWrapper == null || FragmentComponentManager.findActivity((Context)this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a component wrapper so views inflated for this fragment resolve
        // the fragment's context rather than the bare activity.
        return result.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(result, (Fragment)this)));
    }

    public HiltFragment() {
        // Both constructors must create componentLock, because generatedComponent synchronizes on
        // it.
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void inject() {
        if (!this.injected) {
            // Set before injecting so a reentrant call during injection cannot inject twice; the
            // casts fail unless the component implements the injector and this is an
            // OrganizationPromotionsFragment.
            this.injected = true;
            ((OrganizationPromotionsInjector)this.generatedComponent()).inject((OrganizationPromotionsFragment)this);
        }

    }
}

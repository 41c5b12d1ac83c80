/*
 * Hilt base for view-binding fragments: it wraps the host context in a component context, creates
 * its component manager lazily, and injects once on attach. Both onAttach overloads build the
 * wrapper before injecting through generatedComponent. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the view-model factory is wrapped by DefaultViewModelFactories.
 */
package users;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    public final Object lock = new Object();

    /**
     * Created once under lock. The field is volatile, so a thread that sees it non-null outside
     * the lock also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContextWrapper;

    /**
     * Set only inside initContextWrapper, together with the wrapper, so true means the wrapper
     * already exists.
     */
    public boolean usesWrapper;

    public boolean injected = false;

    public ViewBindingHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, boolean isInflate) {
        super(inflater, isInflate);
    }

    /**
     * Builds the wrapper from the base context only once, and later attaches keep the first
     * wrapper, which is why onAttach(Activity) checks that the activity matches.
     */
    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.usesWrapper = FragmentContextFix.readDisableFlag(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With no base context, this returns the wrapper built earlier only when usesWrapper is
        // set; otherwise it returns null.
        if (super.getContext() == null && !this.usesWrapper) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // injected is set before inject runs, so injection happens at most once per instance
        // across both onAttach overloads and is not retried if inject throws.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Only a UsersFragment is injected through this base
            UsersFragment fragment = (UsersFragment) this;
            injector.inject();

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the base inflater whose context is a component wrapper built around
        // that inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an earlier attach built the wrapper for a different activity than this one.
        Preconditions.checkState(this.componentContextWrapper == null || FragmentComponentManager.findActivity(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Only a UsersFragment is injected through this base
            UsersFragment fragment = (UsersFragment) this;
            injector.inject();

        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }


}

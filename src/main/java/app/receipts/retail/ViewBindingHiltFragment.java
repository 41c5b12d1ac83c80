/*
 * Base for a view-binding fragment that gets its dependencies from a Hilt component. On attach it
 * wraps the context and then injects fields into itself at most once per instance, casting itself
 * to ReceiptsRetailFragment, so any other subclass throws ClassCastException on attach. The
 * component manager is created lazily under a lock. getContext, onGetLayoutInflater and the
 * default view-model factory all go through Hilt wrappers, so views and view models created from
 * this fragment see the same component.
 */
package app.receipts.retail;

import android.content.ContextWrapper;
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
import kotlin.jvm.functions.Function3;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * When true, getContext returns the wrapper even after the fragment's own context has gone
     * null.
     */
    public boolean isActivityContext;

    /**
     * Guards against injecting twice when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public ViewBindingHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean hidesActionBar) {
        super(bindingInflater, hidesActionBar);
    }

    /**
     * Builds the wrapper only once; later calls keep the first one, and onAttach(Activity) checks
     * that the activity has not changed.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isActivityContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, the attaching activity must be the one it wraps;
        // re-attaching to a different activity fails this check.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting. With an activity host, androidx's onAttach(Context)
        // calls onAttach(Activity), which injects first, so the outer call then skips injection.
        if (!this.injected) {
            this.injected = true;
            ((ReceiptsRetailFragmentInjector)generatedComponent()).inject((ReceiptsRetailFragment)this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ReceiptsRetailFragmentInjector)generatedComponent()).inject((ReceiptsRetailFragment)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked null test avoids locking once the manager exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt-wrapped context, so views inflated through it can
        // reach the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Context getContext() {
        // Once detached, getContext returns null like a plain fragment, unless the flag is set.
        if (super.getContext() == null && !this.isActivityContext)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models needing Hilt injection can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

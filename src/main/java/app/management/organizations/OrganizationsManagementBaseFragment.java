/*
 * Makes a Fragment the holder of a Hilt component, with context, inflater and ViewModel factory
 * all routed through a FragmentComponentManager. Either onAttach overload wraps the host context
 * once, obtains the component, and on the first attach passes this fragment, cast to
 * OrganizationsManagementFragment, to OrganizationsManagementEntryPoint.injectFragment. getContext
 * and onGetLayoutInflater then return contexts wrapping that component. The manager is created
 * lazily under componentManagerLock on the first generatedComponent call.
 */
package app.management.organizations;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class OrganizationsManagementBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * True only when Hilt's get-context fix is disabled; it decides whether getContext keeps
     * answering after detach.
     */
    public boolean contextReady;

    public OrganizationsManagementBaseFragment() { }

    public OrganizationsManagementBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper componentManagerContext;

    /**
     * Creates the wrapper only once; every later call, including reattaches, keeps the first one.
     */
    public final void initContextWrapper() {
        if (this.componentManagerContext == null) {
            Context context = super.getContext();
            this.componentManagerContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless the fix is disabled. In that case
        // contextReady is true, the wrapper already exists, and it is returned unchanged.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContextWrapper();
        return this.componentManagerContext;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentManagerContext;
        // A wrapper created earlier must belong to the activity being attached
        boolean sameActivity;
        // With no wrapper yet, any activity is accepted. Otherwise the activity behind the cached
        // wrapper must be the same instance.
        if (wrappedContext != null) {
            Context attachedActivity = FragmentComponentManager.findActivity(wrappedContext);
            sameActivity = attachedActivity == activity;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();

        // Both onAttach overloads can run for one attach; the flag, set before the call, keeps
        // injection to the first.
        if (!this.injected) {
            this.injected = true;
            OrganizationsManagementEntryPoint entryPoint =
                    ((OrganizationsManagementEntryPoint) (this.generatedComponent()));

            // Throws ClassCastException unless the concrete instance is an
            // OrganizationsManagementFragment.
            OrganizationsManagementFragment fragment =
                    (OrganizationsManagementFragment) this;

            entryPoint.injectFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();

        // Same once-only injection as onAttach(Activity). Whichever overload runs first injects,
        // and the other skips.
        if (!this.injected) {
            this.injected = true;
            OrganizationsManagementEntryPoint entryPoint =
                    ((OrganizationsManagementEntryPoint) (this.generatedComponent()));

            OrganizationsManagementFragment fragment =
                    (OrganizationsManagementFragment) this;

            entryPoint.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context tied to this fragment's component instead of only the
        // activity's.
        LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return clonedInflater;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first callers contend for the lock, and the inner check
        // stops a second manager being built.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory as the delegate for ViewModels it
        // does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

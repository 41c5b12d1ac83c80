/*
 * Hilt base for a regular Fragment that becomes WorkplaceFragment. A single
 * FragmentComponentManager is created lazily. The context and the layout inflater are wrapped so
 * that lookups go through that component, and view models are built through Hilt's fragment
 * factory. On the first attach, through either onAttach overload, the component is cast to
 * WorkplaceCallback and given this fragment, cast to WorkplaceFragment. Re-attaching to a
 * different activity fails the precondition check.
 */
package workplace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WorkplaceFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;

    public WorkplaceFragmentBase() {
    }

    public WorkplaceFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile, which the double-checked creation in generatedComponent relies on to publish the
     * manager safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Only the first call, or racing first calls, enters the lock, and the second null check
     * inside it prevents a duplicate manager.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the wrapper and reads the isHiltContext flag once; later calls return without doing
     * anything.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    /**
     * Returns null while the base context is missing and isHiltContext is false; otherwise it
     * returns the wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!isHiltContext)
                return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflation goes through a clone bound to a component context wrapper, so inflated views
        // see that context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper exists for an activity other than the one
        // being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        // androidx Fragment.onAttach(Context) calls this overload too, so the flag keeps the
        // hand-off to one call.
        if (!injectionDone) {
            injectionDone = true;

            ((WorkplaceCallback) this.generatedComponent()).onWorkplaceAttached((WorkplaceFragment) this);
        }


    }

    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;

            ((WorkplaceCallback) this.generatedComponent()).onWorkplaceAttached((WorkplaceFragment) this);
        }
    }
    /**
     * Never reset, so the fragment is handed to the callback at most once per instance.
     */
    public boolean injectionDone = false;
}

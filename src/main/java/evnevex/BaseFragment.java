/*
 * Base fragment in the Hilt style that builds a component manager lazily, wraps the fragment's
 * context so injection can see the component, and injects the subclass on first attach. Both
 * onAttach overloads run ensureContextWrapper before injecting, and the injectionDone flag stops a
 * later attach from injecting again. getContext and onGetLayoutInflater hand out wrapped contexts
 * built from the same component manager. generatedComponent creates that manager under a lock the
 * first time it is asked for.
 */
package evnevex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Only SelectEvneVexFragment may extend this, because both onAttach overloads cast this to it
 * before injecting.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager{

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();


    /**
     * Set from FragmentContextFix when the wrapper is first built; when it is true, getContext
     * keeps returning the wrapper after the framework context becomes null.
     */
    public boolean injected;

    /**
     * Guards the single injection made on first attach; it is never reset.
     */
    public boolean injectionDone = false;

    public BaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls free of the lock, and the
        // inner check stops two threads from each creating a manager.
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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag reflects the context present
            // at that moment.
            injected = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // After detach the framework context is null, and null is returned unless the flag is set.
        // The flag is only set together with the wrapper, so in that case the earlier wrapper is
        // returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the default factory so that view models created for this fragment go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            TradeObjectInjector injector = (TradeObjectInjector) generatedComponent();
            injector.inject((SelectEvneVexFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that also carries the component, built from the inflater
        // instead of the fragment context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Captured before ensureContextWrapper so the check compares against a wrapper from an
        // earlier attach; on first attach it is null and the check passes.
        Context context = contextWrapper;

        // Fails when the fragment is attached to a different activity from the one its existing
        // wrapper was built for.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            TradeObjectInjector injector = (TradeObjectInjector) generatedComponent();
            injector.inject((SelectEvneVexFragment) this);
        }
    }

}

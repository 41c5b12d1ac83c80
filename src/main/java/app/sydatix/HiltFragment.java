/*
 * Hilt base fragment that wraps the host context, builds the fragment's component lazily and
 * injects the fragment once on attach. Attaching first creates the context wrapper. The component
 * is then cast to UserProfileInjector and the fragment to UserProfileFragment, so only a
 * UserProfileFragment subclass can use this class without a ClassCastException. getContext, the
 * layout inflater and the default view model factory all go through Hilt, so dependencies resolve
 * from this fragment's component.
 */
package app.sydatix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment;

import app.flags.FragmentContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper wrapper;
    /**
     * Read from FragmentContextFix when the wrapper is made. When it is true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean wrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
        super();
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        if (wrapper == null) {
            wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a manager.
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
    public final Context getContext() {
        // With no base context this returns null, unless the flag was set, in which case the
        // wrapper made earlier is still returned.
        if (super.getContext() == null && !wrapperReady) {
            return null;
        } else {
            ensureContextWrapper();
            return wrapper;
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
        ensureContextWrapper();
        // Fragment's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so both overloads run. This flag limits injection to the first of them.
        if (!injected) {
            injected = true;
            ((UserProfileInjector) generatedComponent()).inject((UserProfileFragment) this);
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the wrapper was made for throws
        // IllegalStateException. A first attach always passes, since wrapper is still null.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UserProfileInjector) generatedComponent()).inject((UserProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component context wrapper means views inflated for this
        // fragment see that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

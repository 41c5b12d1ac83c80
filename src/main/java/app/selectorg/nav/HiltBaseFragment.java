/*
 * A Fragment base class that connects a subclass to Hilt. It lazily creates a
 * FragmentComponentManager and uses it to inject the fragment once, on the first onAttach. It
 * wraps the host context, the layout inflater and the ViewModel factory so that Hilt-aware objects
 * are used. The component manager, the context wrapper and the injected flag are state shared by
 * these overrides.
 */
package app.selectorg.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Фрагмент, в котором применена внедрение зависимостей Hilt.
 */
public abstract class HiltBaseFragment
        extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public HiltBaseFragment() {}

    public HiltBaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Created on first use by ensureContextWrapper and then kept for the life of the fragment.
     * getContext returns it instead of the raw host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from the Hilt getContext flag when the wrapper is built. When it is true, getContext
     * keeps returning the wrapper even after the host context has gone.
     */
    public boolean contextWrapperReady;

    /**
     * Менеджер Hilt-компонента фрагмента.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The lock for the double-checked creation in generatedComponent; together with the volatile
     * field, it ensures that only one manager is built.
     */
    public final Object componentLock = new Object();

    /**
     * Keeps injection to a single run, even though both onAttach overloads can be called for one
     * attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checks once without the lock for speed, then checks again inside the lock so that two
        // racing threads do not both create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext(), so this must run only after the fragment is attached;
            // both onAttach overloads call it after their super call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the wrapper is not marked ready;
        // otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so ViewModels can be created through Hilt
        // with the default factory as a fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injection, so a second attach does not inject again. The cast
            // requires that the runtime class be a SelectOrganizationFragment.
            injected = true;
            ((SelectOrganizationInjector) generatedComponent()).injectSelectOrganizationFragment((SelectOrganizationFragment) this);
        }
    }

    @Deprecated
    @MainThread
    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws an IllegalStateException if a wrapper already exists for a different activity,
        // for example when a retained fragment is reattached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectOrganizationInjector) generatedComponent()).injectSelectOrganizationFragment((SelectOrganizationFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so that views inflated by this fragment
        // see that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

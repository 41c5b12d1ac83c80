/*
 * Prepares a fragment for Hilt injection before its subclass uses it. On attach it builds a
 * context wrapper tied to this fragment, then asks a lazily created FragmentComponentManager for
 * the component and calls its injection method once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups and inflated views go through the
 * fragment's component, and the view model factory is decorated the same way. Only component
 * creation is locked; the other fields are read and written from the lifecycle callbacks without
 * synchronization.
 */
package app.displacement;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDisplacementDocumentsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on first need and then reused; onAttach compares its activity with the one being
     * attached.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Holds the result of FragmentContextFix.readDisableFlag; when false, getContext returns null
     * while the fragment has no base context.
     */
    public boolean hasHiltContext;

    /**
     * volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseDisplacementDocumentsFragment() {
    }

    public BaseDisplacementDocumentsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Both fields are set together only on the first call; later calls keep the first wrapper even
     * if the base context changes.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Rejects attaching to a different activity, since the cached wrapper would still point at
        // the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both overloads can run during one attach, so the flag limits injection to a single call.
        if (!injected) {
            injected = true;
            DisplacementDocumentsInjector injector = (DisplacementDocumentsInjector) generatedComponent();
            DisplacementDocumentsFragment fragment = (DisplacementDocumentsFragment) this;
            injector.injectDisplacementFragment();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DisplacementDocumentsInjector injector = (DisplacementDocumentsInjector) generatedComponent();
            DisplacementDocumentsFragment fragment = (DisplacementDocumentsFragment) this;
            injector.injectDisplacementFragment();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, callers get null rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper, so views it inflates resolve dependencies through this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the second check inside stops
        // two threads from each building one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested here are created through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

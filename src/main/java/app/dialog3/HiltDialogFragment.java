/*
 * Base dialog fragment that lazily builds a FragmentComponentManager, wraps the fragment's context
 * with it, and runs injection once, on first attach. Both onAttach overloads set up the wrapped
 * context. Then, guarded by the injected flag, they cast the generated component to DialogInjector
 * and call inject. getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * raw host context. The default view-model factory is routed through Hilt's fragment factory.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog.BlockedOrganizationDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Together with componentLock, volatile gives double-checked locking in generatedComponent, so
     * concurrent first calls create only one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject runs. Fragment.onAttach(Context) calls onAttach(Activity) during
     * the same attach, so whichever overload gets here first injects and the other sees the flag
     * already set.
     */
    public boolean injected = false;

    public HiltDialogFragment() {
    }

    public HiltDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once; later calls do nothing while contextWrapper is non-null. The
     * disable flag is read from the raw context at the same moment.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix is not disabled; otherwise
        // it returns the lazily built wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Only BlockedOrganizationDialog extends this base class
            BlockedOrganizationDialog dialog = (BlockedOrganizationDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into the wrapped context so that views inflated for this dialog
        // get the component-aware context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper was built from, because that wrapper would still point at the old activity.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Only BlockedOrganizationDialog extends this base class
            BlockedOrganizationDialog dialog = (BlockedOrganizationDialog) this;
            injector.inject();
        }
    }
}

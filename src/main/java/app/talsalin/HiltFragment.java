/*
 * Hooks an AndroidX fragment into a Hilt fragment component and injects the subclass on its first
 * attach. One FragmentComponentManager is built lazily and shared. onAttach wraps the host
 * context, then gets a ListBeerKegOpeningComponent from that manager and calls it once, guarded by
 * injected. getContext and onGetLayoutInflater return component-aware wrappers, and the default
 * ViewModel factory goes through Hilt.
 */
package app.talsalin;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment base class that injects the keg opening list fragment through its generated component.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Whichever onAttach overload runs first does the injection. The flag is set before the call,
     * so the other overload and any later reattach skip it.
     */
    public boolean injected = false;
    public boolean hasBaseContext;

    public HiltFragment() {
        super();
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized test skips the lock once the manager exists. The second test, inside
        // the lock, stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built only once. The flag is read in the same step, so hasBaseContext changes only when
        // the wrapper is first created.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null as a plain
        // fragment would. Once the flag has been read as true, the existing wrapper is returned
        // even without a base context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ListBeerKegOpeningComponent component = (ListBeerKegOpeningComponent) generatedComponent();
            // Only the keg opening list fragment may be injected through this base class.
            ListBeerKegOpeningFragment fragment = (ListBeerKegOpeningFragment) this;
            component.openKegOpening();
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper parentContext = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity. Attaching to a
        // different activity fails the check with the retained-fragment message.
        Preconditions.checkState(
                parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ListBeerKegOpeningComponent component = (ListBeerKegOpeningComponent) generatedComponent();
            // Only the keg opening list fragment may be injected through this base class.
            ListBeerKegOpeningFragment fragment = (ListBeerKegOpeningFragment) this;
            component.openKegOpening();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedState);
        // Clones the inflater onto a Hilt context wrapper, so views inflated for this fragment get
        // the component context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

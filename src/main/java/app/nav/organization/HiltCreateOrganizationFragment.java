/*
 * Fragment base that gives CreateOrganizationFragment a Hilt component built on first use, a
 * wrapped context and inflater, and one-time injection. Either onAttach overload calls super and
 * creates the context wrapper through ensureContextWrapper. It then casts generatedComponent() to
 * CreateOrganizationFragmentInjector and passes this fragment to injectCreateOrganizationFragment,
 * guarded by injected. getContext and onGetLayoutInflater both hand out wrappers around the host
 * context, and getDefaultViewModelProviderFactory wraps the superclass factory via
 * DefaultViewModelFactories.
 */
package app.nav.organization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCreateOrganizationFragment extends Fragment
        implements GeneratedComponentManager {
    /**
     * Context wrapper returned by getContext().
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextFix.readDisableFlag alongside the wrapper; while true, getContext
     * returns the wrapper even when the host context is null.
     */
    public boolean contextInjected;
    /**
     * Written once under componentLock; volatile lets the unlocked first check see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltCreateOrganizationFragment () {
        super();
    }

    /**
     * Passes the layout id to Fragment, which inflates it as this fragment's view by default.
     */
    public HiltCreateOrganizationFragment( int contentLayoutId ) {
        super( contentLayoutId );
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if ( componentManager == null ) {
            synchronized ( componentLock ) {
                // Second check under the lock, so threads racing past the first check still create
                // only one manager.
                if ( componentManager == null ) {
                    componentManager = new FragmentComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the context wrapper once and reads the context flag
    public final void ensureContextWrapper() {
        // Does nothing once a wrapper exists, so a later call never replaces it or rereads the
        // flag.
        if ( contextWrapper == null ) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper( context, this );
            this.contextInjected = FragmentContextFix.readDisableFlag( super.getContext() );
        }
    }

    @Override
    public final Context getContext() {
        // When detached with the flag false this gives null; otherwise it gives the wrapper, made
        // now if needed.
        if ( super.getContext() == null && !contextInjected ) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    @CallSuper
    @Override
    public final void onAttach( Context context ) {
        // The superclass attach must run first so that super.getContext() is available to wrap.
        super.onAttach( context );
        ensureContextWrapper();
        if ( !injected ) {
            injected = true;
            CreateOrganizationFragmentInjector injector = ( ( CreateOrganizationFragmentInjector ) generatedComponent() );
            // The cast requires the concrete class to be CreateOrganizationFragment, otherwise
            // ClassCastException.
            injector.injectCreateOrganizationFragment( ( CreateOrganizationFragment ) this );
        }
    }

    // Inflater bound to a context wrapper around this fragment
    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle bundle ) {
        LayoutInflater inflater = super.onGetLayoutInflater( bundle );
        // Views inflated with the clone see the wrapper as their context rather than the plain
        // host context.
        return inflater.cloneInContext( FragmentComponentManager.createContextWrapper( inflater, this ) );
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach( Activity activity ) {
        super.onAttach( activity );
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists it must lead back to the activity now attaching; a different
        // activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Without this flag the second overload would inject the same fragment again.
        if ( !injected ) {
            injected = true;
            CreateOrganizationFragmentInjector injector = ( ( CreateOrganizationFragmentInjector ) generatedComponent() );
            injector.injectCreateOrganizationFragment( ( CreateOrganizationFragment ) this );
        }
    }
}

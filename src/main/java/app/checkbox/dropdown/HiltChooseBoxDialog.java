/*
 * Dialog fragment base that gives ChooseBoxDialog a lazily built Hilt component, wraps its context
 * and layout inflater, and injects it once on attach. generatedComponent creates the
 * FragmentComponentManager under double-checked locking. Both onAttach overloads call super first,
 * then build the context wrapper, then cast the component to ChooseBoxDialogInjector and call
 * injectChooseBoxDialog, guarded by the injected flag. getContext hands out the wrapper instead of
 * the host context, and the default view model factory is routed through
 * DefaultViewModelFactories.
 */
package app.checkbox.dropdown;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltChooseBoxDialog extends BaseDialogFragment
        implements GeneratedComponentManager {

    /**
     * Context wrapper returned by getContext().
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentContextFix when the wrapper is made; when true, getContext keeps returning
     * the wrapper even after the host context goes null.
     */
    public boolean contextInjected;
    /**
     * volatile so a thread that sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if ( componentManager == null ) {
            synchronized ( componentLock ) {
                // Checked again inside the lock so that two threads which both saw null create
                // only one manager.
                if ( componentManager == null ) {
                    componentManager = new FragmentComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the context wrapper once and reads the context flag
    public final void initContext() {
        // Runs only while no wrapper exists, so the wrapper and the flag stay fixed from the first
        // call on.
        if ( contextWrapper == null ) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper( context, this );
            contextInjected = FragmentContextFix.readDisableFlag( super.getContext() );
        }
    }

    @Override
    public final Context getContext() {
        if ( super.getContext() == null && !contextInjected ) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    @CallSuper
    @Override
    public final void onAttach( Context context ) {
        // super runs first so that super.getContext() is set before initContext wraps it.
        super.onAttach( context );
        initContext();
        if ( !injected ) {
            injected = true;
            ChooseBoxDialogInjector injector = ( ( ChooseBoxDialogInjector ) generatedComponent() );
            // Throws ClassCastException unless the concrete subclass is ChooseBoxDialog.
            ChooseBoxDialog dialog = ( ChooseBoxDialog ) this;
            injector.injectChooseBoxDialog();
        }
    }

    // Inflater bound to a context wrapper around this fragment
    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle bundle ) {
        LayoutInflater inflater = super.onGetLayoutInflater( bundle );
        return inflater.cloneInContext( FragmentComponentManager.createContextWrapper( inflater, this ) );
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach( Activity activity ) {
        super.onAttach( activity );
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // checkState fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained."
        );
        initContext();
        // The injected flag keeps a second attach, through either overload, from injecting again.
        if ( !injected ) {
            injected = true;
            ChooseBoxDialogInjector injector = ( ( ChooseBoxDialogInjector ) generatedComponent() );
            ChooseBoxDialog dialog = ( ChooseBoxDialog ) this;
            injector.injectChooseBoxDialog();
        }
    }
}
